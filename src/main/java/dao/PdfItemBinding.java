package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.model.PdfDocument2;

/** The saved documents in Room's "documents_table". */
@Dao
public interface PdfItemBinding {

    @Query("SELECT * FROM documents_table ORDER BY id ASC")
    LiveData<List<PdfDocument2>> getAll();

    /** The stored name equal to the given one, or null when no document uses it. */
    @Query("SELECT name FROM documents_table WHERE name = :name LIMIT 1")
    String getDocumentName(String name);

    @Insert
    void insert(PdfDocument2 document);

    @Update
    void update(PdfDocument2 document);

    @Delete
    void delete(PdfDocument2 document);
}
