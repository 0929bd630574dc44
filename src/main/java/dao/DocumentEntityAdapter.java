/*
 * Gives Room a statement and its bindings for one document, chosen by kind. Kind 0 builds a delete
 * by id; any other kind builds an update of all six columns, matched on the id. bind fills the
 * placeholders in that SQL's order. bindColumns is public so other statements can reuse it.
 */
package dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PdfDocument;

/** Deletes (kind 0) or updates (kind 1) the document row with the same id. */
public final class DocumentEntityAdapter extends EntityDeletionOrUpdateAdapter<PdfDocument> {
    public final DocumentDao dao;
    public final int kind;

    public DocumentEntityAdapter(DocumentDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 0) {
            return "DELETE FROM `documents_table` WHERE `id` = ?";
        }
        // UPDATE OR ABORT stops the statement on a constraint conflict. Placeholders 1 and 7 both
        // take document.id, so the id is written back unchanged.
        return "UPDATE OR ABORT `documents_table` SET `id` = ?,`name` = ?,`type` = ?,`path` = ?,`size` = ?,`date` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PdfDocument document) {
        // Placeholder 1 is the id in both statements; for a delete it is the only one.
        statement.bindLong(1, document.id);
        if (kind != 0) {
            bindColumns(statement, 2, document);
            statement.bindLong(7, document.id);
        }
    }

    /** The five columns after id, from the given index on. */
    public static void bindColumns(SupportSQLiteStatement statement, int first, PdfDocument document) {
        String[] texts = {document.name, document.type, document.path, document.size};
        for (int i = 0; i < texts.length; i++) {
            // Null texts are bound as SQL NULL, so bindString receives only non-null values.
            if (texts[i] == null) {
                statement.bindNull(first + i);
            } else {
                statement.bindString(first + i, texts[i]);
            }
        }
        // With first 2, the four texts take 2..5 and date takes 6, which leaves 7 for the update's
        // WHERE id.
        statement.bindLong(first + texts.length, document.date);
    }
}
