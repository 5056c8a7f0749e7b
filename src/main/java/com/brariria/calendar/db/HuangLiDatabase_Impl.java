/*
 * Sets up and maintains the SQLite store that holds one table, HuangLi, for Room. createOpenHelper
 * wires a RoomOpenHelper delegate into the configured helper factory. The delegate creates or
 * drops the table, records the schema identity, fans out create and open events to registered
 * callbacks, and checks the table's real shape against the expected one after a migration. The
 * invalidation tracker watches the same table, clearAllTables empties it, and huangLiDao hands out
 * one lazily built DAO bound to this database.
 */
package com.brariria.calendar.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class HuangLiDatabase_Impl extends HuangLiDatabase {
  /**
   * Volatile so the unlocked null check in huangLiDao sees a fully constructed DAO published by
   * another thread.
   */
  public volatile HuangLiDao _huangLiDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the two hash strings are handed to RoomOpenHelper, which compares the
    // first against the value stored in room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All 24 columns besides id are nullable TEXT; validateMigration must list exactly these
        // names and types, or opening after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HuangLi` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gregoriandate` TEXT, `lunardate` TEXT, `lunar_festival` TEXT, `festival` TEXT, `fitness` TEXT, `taboo` TEXT, `shenwei` TEXT, `taishen` TEXT, `chongsha` TEXT, `suisha` TEXT, `wuxingjiazi` TEXT, `wuxingnayear` TEXT, `wuxingnamonth` TEXT, `xingsu` TEXT, `pengzu` TEXT, `jianshen` TEXT, `tiangandizhiyear` TEXT, `tiangandizhimonth` TEXT, `tiangandizhiday` TEXT, `lmonthname` TEXT, `shengxiao` TEXT, `lubarmonth` TEXT, `lunarday` TEXT, `jieqi` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into a fixed row key with INSERT OR REPLACE, so re-running
        // creation keeps a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4795ca82645bce446202856e29bb562e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; room_master_table stays and is rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `HuangLi`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored before the tracker is initialised and before user callbacks
        // run, so code triggered from onOpen can already use the database.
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
        // Sized for the 25 expected columns; every entry's third argument is the not-null flag and
        // the fourth its primary-key position.
        final HashMap<String, TableInfo.Column> _columnsHuangLi = new HashMap<String, TableInfo.Column>(25);
        // id is the only not-null column and the only primary-key member, at position 1; all other
        // columns use 0, meaning not part of the key.
        _columnsHuangLi.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsHuangLi.put("gregoriandate", new TableInfo.Column("gregoriandate", "TEXT", false, 0));
        _columnsHuangLi.put("lunardate", new TableInfo.Column("lunardate", "TEXT", false, 0));
        _columnsHuangLi.put("lunar_festival", new TableInfo.Column("lunar_festival", "TEXT", false, 0));
        _columnsHuangLi.put("festival", new TableInfo.Column("festival", "TEXT", false, 0));
        _columnsHuangLi.put("fitness", new TableInfo.Column("fitness", "TEXT", false, 0));
        _columnsHuangLi.put("taboo", new TableInfo.Column("taboo", "TEXT", false, 0));
        _columnsHuangLi.put("shenwei", new TableInfo.Column("shenwei", "TEXT", false, 0));
        _columnsHuangLi.put("taishen", new TableInfo.Column("taishen", "TEXT", false, 0));
        _columnsHuangLi.put("chongsha", new TableInfo.Column("chongsha", "TEXT", false, 0));
        _columnsHuangLi.put("suisha", new TableInfo.Column("suisha", "TEXT", false, 0));
        _columnsHuangLi.put("wuxingjiazi", new TableInfo.Column("wuxingjiazi", "TEXT", false, 0));
        _columnsHuangLi.put("wuxingnayear", new TableInfo.Column("wuxingnayear", "TEXT", false, 0));
        _columnsHuangLi.put("wuxingnamonth", new TableInfo.Column("wuxingnamonth", "TEXT", false, 0));
        _columnsHuangLi.put("xingsu", new TableInfo.Column("xingsu", "TEXT", false, 0));
        _columnsHuangLi.put("pengzu", new TableInfo.Column("pengzu", "TEXT", false, 0));
        _columnsHuangLi.put("jianshen", new TableInfo.Column("jianshen", "TEXT", false, 0));
        _columnsHuangLi.put("tiangandizhiyear", new TableInfo.Column("tiangandizhiyear", "TEXT", false, 0));
        _columnsHuangLi.put("tiangandizhimonth", new TableInfo.Column("tiangandizhimonth", "TEXT", false, 0));
        _columnsHuangLi.put("tiangandizhiday", new TableInfo.Column("tiangandizhiday", "TEXT", false, 0));
        _columnsHuangLi.put("lmonthname", new TableInfo.Column("lmonthname", "TEXT", false, 0));
        _columnsHuangLi.put("shengxiao", new TableInfo.Column("shengxiao", "TEXT", false, 0));
        _columnsHuangLi.put("lubarmonth", new TableInfo.Column("lubarmonth", "TEXT", false, 0));
        _columnsHuangLi.put("lunarday", new TableInfo.Column("lunarday", "TEXT", false, 0));
        _columnsHuangLi.put("jieqi", new TableInfo.Column("jieqi", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHuangLi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHuangLi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHuangLi = new TableInfo("HuangLi", _columnsHuangLi, _foreignKeysHuangLi, _indicesHuangLi);
        // Reads the live schema and compares column map, foreign keys and indices as a whole, so
        // any extra, missing or retyped column makes the check fail.
        final TableInfo _existingHuangLi = TableInfo.read(_db, "HuangLi");
        if (! _infoHuangLi.equals(_existingHuangLi)) {
          throw new IllegalStateException("Migration didn't properly handle HuangLi(com.brariria.calendar.db.HuangLi).\n"
                  + " Expected:\n" + _infoHuangLi + "\n"
                  + " Found:\n" + _existingHuangLi);
        }
      }
    }, "4795ca82645bce446202856e29bb562e", "0a5f859a1712ad3efd197cf86e576429");
    // The database file name comes from the Room configuration, and the open callback is the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only HuangLi is observed, so change notifications are raised for writes to that table alone.
    return new InvalidationTracker(this, "HuangLi");
  }

  @Override
  public void clearAllTables() {
    // Bulk deletion plus VACUUM can block, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletion runs inside a transaction so it either removes every row or none.
      _db.execSQL("DELETE FROM `HuangLi`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint pushes deleted pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it is skipped if an outer transaction
      // is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HuangLiDao huangLiDao() {
    // Double-checked locking: the fast path needs no lock, and the second check under the lock
    // ensures at most one DAO is ever built.
    if (_huangLiDao != null) {
      return _huangLiDao;
    } else {
      synchronized(this) {
        if(_huangLiDao == null) {
          _huangLiDao = new HuangLiDao_Impl(this);
        }
        return _huangLiDao;
      }
    }
  }
}
