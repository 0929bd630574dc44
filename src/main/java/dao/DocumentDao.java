/*
 * Reads and writes rows of documents_table with Room's runtime helpers. getAll maps each row to a
 * PdfDocument inside an observable query, getDocumentName looks up one name, and the writes wrap
 * an adapter call in a transaction. The fields must be set before any call. insert uses the shared
 * insertion adapter, while update and delete go through handle with the matching
 * DocumentEntityAdapter.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.PdfDocument;
import shared.SharedEntityAdapter;

/**
 * The saved documents in Room's "documents_table". DocumentDatabase_Impl builds it and sets the
 * database and the three adapters. Writes block, so callers run them off the main thread.
 */
public final class DocumentDao {
    public RoomDatabase database;
    public SharedEntityAdapter insertionAdapter;
    public DocumentEntityAdapter deletionAdapter;
    public DocumentEntityAdapter updateAdapter;

    /** Every document, newest first; the LiveData follows the table. */
    public LiveData<List<PdfDocument>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM documents_table ORDER BY id DESC", 0);
        // Room re-runs the query whenever documents_table changes while the LiveData is observed.
        // The false means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"documents_table"}, false, () -> {
            try (Cursor cursor = DBUtil.query(database, query, false, null)) {
                List<PdfDocument> documents = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Each column is looked up by name, so the table's column order does not
                    // matter; a missing column throws.
                    documents.add(new PdfDocument(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "path")),
                            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "size")),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "date"))));
                }
                return documents;
            }
        });
    }

    /** The stored name equal to the given one, or null when no document uses it. */
    public String getDocumentName(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM documents_table WHERE name = ? LIMIT 1", 1);
        // A null name binds NULL. Since NULL = NULL is not true in SQL, no row matches and the
        // method returns null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        // Throws if called inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        try (Cursor cursor = DBUtil.query(database, query, false, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Runs after try-with-resources has closed the cursor, returning the query object to
            // Room's pool.
            query.release();
        }
    }

    public void insert(PdfDocument document) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(document);
            // Without this call, endTransaction rolls back, so an exception from the adapter
            // leaves the table unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(PdfDocument document) {
        handle(updateAdapter, document);
    }

    public void delete(PdfDocument document) {
        handle(deletionAdapter, document);
    }

    /**
     * Shared by update and delete; the adapter's kind decides which SQL it runs.
     */
    private void handle(DocumentEntityAdapter adapter, PdfDocument document) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            adapter.handle(document);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
