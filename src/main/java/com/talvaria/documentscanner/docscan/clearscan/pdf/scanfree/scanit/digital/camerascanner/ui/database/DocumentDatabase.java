package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;

import app.model.PdfDocument2;
import dao.PdfItemBinding;

import androidx.room.RoomDatabase;

import app.util.AppUtils;

@Database(entities = {PdfDocument2.class}, version = 1, exportSchema = false)
public abstract class DocumentDatabase extends RoomDatabase {

    public static DocumentDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (DocumentDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DocumentDatabase.class, "documents_database").build();
                }
            }
        }
        return instance;
    }

    /**
     * volatile, so a published instance is seen whole by every thread.
     */
    public static volatile DocumentDatabase instance;

    public abstract PdfItemBinding getDocumentDao();

}
