package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database;

import android.content.Context;

import androidx.room.Room;

import dao.DocumentDao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.AppUtils;

/** The documents database (version 1, one table); DocumentDatabase_Impl is its Room implementation. */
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

    public abstract DocumentDao getDocumentDao();

    /** Called by the open helper's delegate once the database is open, as Room's own code does. */
    public void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

}
