/*
 * Gives Room the statements and schema check for one table, documents_table, whose id
 * autoincrements and whose date is a required integer. Opening the database hands the connection
 * to the DocumentDatabase, and onValidateSchema compares the live table with the expected columns.
 */
package delegates;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database.DocumentDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** Creates, drops and checks documents_table for Room's open helper. kind is the merged class's key. */
public final class DatabaseDelegate extends RoomOpenHelper.Delegate {
    public final DocumentDatabase database;
    public final int kind;

    public DatabaseDelegate(DocumentDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes a second call leave an existing table and its rows as they are.
        db.execSQL("CREATE TABLE IF NOT EXISTS `documents_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` TEXT, `path` TEXT, `size` TEXT, `date` INTEGER NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `documents_table`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened connection to the owning database, so it sees every open.
        database.opened(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape by hand. id is a non-null INTEGER at primary-key position 1;
        // name, type, path and size are nullable TEXT outside the key; date is a non-null INTEGER.
        // No foreign keys or indices are expected.
        Map<String, TableInfo.Column> columns = new HashMap<>();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String text : new String[]{"name", "type", "path", "size"}) {
            columns.put(text, new TableInfo.Column(text, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        columns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("documents_table", columns, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(db, "documents_table");
        // Any difference, such as an extra column or date declared nullable, fails the check and
        // puts both shapes in the message Room reports.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "documents_table(app.model.PdfDocument).\n Expected:\n"
                    + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
