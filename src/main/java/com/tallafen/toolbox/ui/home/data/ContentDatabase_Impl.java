/*
 * Supplies the concrete Room database for the single Content table. createOpenHelper wraps a
 * delegate that creates, drops, opens and validates the schema in a RoomOpenHelper, then builds
 * the SQLite helper from the configured factory. Opening stores the database handle, starts the
 * invalidation tracker and notifies any callbacks. The tracker watches only Content.
 * clearAllTables empties that table and compacts the file, and getContentDao builds one DAO per
 * database instance on first use.
 */
package com.tallafen.toolbox.ui.home.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class ContentDatabase_Impl extends ContentDatabase {
  /**
   * Volatile so the unlocked first check in getContentDao sees a fully built DAO that another
   * thread assigned under the lock.
   */
  public volatile ContentDao _contentDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version, and the same hash string is passed
    // as both identity hashes that RoomOpenHelper checks against the stored one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. These column types and
        // nullabilities must stay in step with the expected TableInfo in validateMigration, or
        // opening an existing file fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `previewUrl` TEXT, `contentUrl` TEXT, `title` TEXT, `isHistory` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps exactly one hash row, however often table
        // creation runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b85ed42320a5f6a2383fe85d4caffb16\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only Content is dropped; the master table row stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `Content`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // With no callback list there is nothing to notify, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the callbacks run, so anything they trigger through the
        // database finds it already set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape is five columns, with id as primary key position 1 and, like
        // isHistory, not null, plus no foreign keys or indices. It is compared with what
        // TableInfo.read finds on disk. Any difference, such as a migration that left isHistory
        // nullable, throws with both descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(5);
        _columnsContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContent.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0));
        _columnsContent.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0));
        _columnsContent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsContent.put("isHistory", new TableInfo.Column("isHistory", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("Content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "Content");
        if (! _infoContent.equals(_existingContent)) {
          throw new IllegalStateException("Migration didn't properly handle Content(com.tallafen.toolbox.ui.home.data.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
      }
    }, "b85ed42320a5f6a2383fe85d4caffb16", "b85ed42320a5f6a2383fe85d4caffb16");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The tracker only knows the Content table, so observers of any other table name would never
    // be notified.
    return new InvalidationTracker(this, "Content");
  }

  @Override
  public void clearAllTables() {
    // The base check rejects calls on the main thread before any SQL runs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the DELETE succeeds; otherwise endTransaction
      // in the finally block rolls the deletion back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Content`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in the finally block even when the DELETE throws. It forces a full
      // write-ahead-log checkpoint and closes the returned cursor at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContentDao getContentDao() {
    // Once the DAO exists, callers return here without taking the lock.
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a DAO.
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }
}
