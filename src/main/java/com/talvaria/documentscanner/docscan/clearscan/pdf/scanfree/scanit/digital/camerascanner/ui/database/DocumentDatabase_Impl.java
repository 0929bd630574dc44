/*
 * Room-style implementation of the documents database. Its invalidation tracker watches only
 * documents_table, and its open helper wraps a DatabaseDelegate. It declares no auto-migrations
 * and registers DocumentDao in the required-converter map. Clearing deletes all rows inside a
 * transaction, then checkpoints the WAL and vacuums. The DAO is built lazily once and wired with
 * insertion, deletion and update adapters that all share this database.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.DocumentEntityAdapter;
import dao.DocumentDao;

import delegates.DatabaseDelegate;

import shared.SharedEntityAdapter;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentDatabase_Impl extends DocumentDatabase {
   public volatile DocumentDao daoInstance;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      // Both maps are empty, so there are no shadow or view tables to map.
      return new InvalidationTracker(this, shadowTables, viewTables, "documents_table");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The two strings are handed to RoomOpenHelper as the schema identity hashes it checks when
      // opening.
      RoomOpenHelper callback = new RoomOpenHelper(config, new DatabaseDelegate(this, 1, 1), "658d5efc4793047b4cbce983c86d94f6", "e316b2080ae4b050b5eac07642e0642c");
      Context context = config.context;
      Intrinsics.checkNotNullParameter(context, "context");
      String name = config.name;
      SupportSQLiteOpenHelper.Configuration helperConfig = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
      return config.sqliteOpenHelperFactory.create(helperConfig);
   }

   @Override
   public final List getAutoMigrations(Map specs) {
      return new ArrayList();
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet();
   }

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      // DocumentDao is registered with an empty list.
      converters.put(DocumentDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public final void clearAllTables() {
      // Clearing is blocking work, so this refuses to run on the main thread.
      super.assertNotMainThread();
      androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
      try {
         super.beginTransaction();
         db.execSQL("DELETE FROM `documents_table`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // This runs in finally, after the transaction has ended, so the checkpoint flushes the
         // WAL even if the delete failed.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction
         // is still open.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final DocumentDao getDocumentDao() {
      // Double-checked locking on a volatile field: the fast path avoids locking, and the lock
      // makes sure only one DAO is ever created.
      if (this.daoInstance != null) {
         return this.daoInstance;
      }
      synchronized (this) {
         if (this.daoInstance == null) {
            DocumentDao dao = new DocumentDao();
            // The database and all three adapters are set before the DAO is published to the
            // volatile field, so other threads never see a half-wired DAO.
            dao.database = this;
            dao.insertionAdapter = new SharedEntityAdapter(dao, this, 7);
            dao.deletionAdapter = new DocumentEntityAdapter(dao, this, 0);
            dao.updateAdapter = new DocumentEntityAdapter(dao, this, 1);
            this.daoInstance = dao;
         }
         return this.daoInstance;
      }
   }
}
