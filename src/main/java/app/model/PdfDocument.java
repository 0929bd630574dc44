package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved document: a folder of page images and the PDF built from them. Rows are never changed
 * in place; an update stores a new instance with the same id.
 */
@Entity(tableName = "documents_table")
public final class PdfDocument {
    /** 0 on insert, then the generated row id. */
    @PrimaryKey(autoGenerate = true)
    public final int id;
    public final String name;
    /** "idScan" for ID card scans, "" for documents. */
    public final String type;
    /** The document's folder. */
    public final String path;
    public final String size;
    public final int date;

    public PdfDocument(int id, String name, String type, String path, String size, int date) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.path = path;
        this.size = size;
        this.date = date;
    }
}
