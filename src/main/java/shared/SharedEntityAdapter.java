/*
 * Room insertion adapter for documents_table: it supplies the SQL and binds a PdfDocument's fields
 * to it.
 */
package shared;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PdfDocument;
import dao.DocumentEntityAdapter;
import dao.DocumentDao;

/** Inserts a document row (kind 7); an id of 0 lets SQLite generate it. */
public final class SharedEntityAdapter extends EntityInsertionAdapter<PdfDocument> {
    public final DocumentDao dao;
    public final int kind;

    public SharedEntityAdapter(DocumentDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the row id; OR ABORT makes an
        // insert with an existing id fail.
        return "INSERT OR ABORT INTO `documents_table` (`id`,`name`,`type`,`path`,`size`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PdfDocument document) {
        // Parameter 1 is the id; bindColumns starts at index 2 for the five columns after it.
        statement.bindLong(1, document.id);
        DocumentEntityAdapter.bindColumns(statement, 2, document);
    }
}
