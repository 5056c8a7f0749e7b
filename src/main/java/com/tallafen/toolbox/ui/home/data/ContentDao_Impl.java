/*
 * Implements ContentDao over a RoomDatabase. The insert and both updates each run inside their own
 * transaction. Each update reuses one shared prepared statement through acquire and release.
 * queryAll maps cursor rows into new Content objects.
 */
package com.tallafen.toolbox.ui.home.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ContentDao_Impl implements ContentDao {
  public final RoomDatabase __db;

  /**
   * Binds a Content to the INSERT statement; shared by every insert call.
   */
  public final EntityInsertionAdapter __insertionAdapterOfContent;

  /**
   * Reused by update(String, String, String); it must be released after each acquire.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Reused by update(boolean, String).
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdate_1;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the value of a fresh Content, into NULL so SQLite assigns
        // the next id. A non-zero id is inserted as given, and OR ABORT fails the insert on a key
        // conflict.
        return "INSERT OR ABORT INTO `Content` (`id`,`previewUrl`,`contentUrl`,`title`,`isHistory`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // Indexes 1 to 5 follow the column order of the INSERT.
        stmt.bindLong(1, value.id);
        if (value.previewUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.previewUrl);
        }
        if (value.contentUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.contentUrl);
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        // SQLite has no boolean type, so isHistory is stored as 1 or 0.
        stmt.bindLong(5, value.isHistory ? 1 : 0);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Content SET previewUrl = ?, contentUrl = ? WHERE title = ?";
      }
    };
    this.__preparedStmtOfUpdate_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE Content SET isHistory = ? WHERE title = ?";
      }
    };
  }

  @Override
  public void insert(Content content) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(content);
      // Reached only when the insert did not throw; otherwise endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(String previewUrl, String contentUrl, String title) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    bindOrNull(_stmt, 1, previewUrl);
    bindOrNull(_stmt, 2, contentUrl);
    bindOrNull(_stmt, 3, title);
    return executeUpdate(__preparedStmtOfUpdate, _stmt);
  }

  @Override
  public int update(boolean isHistory, String title) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_1.acquire();
    _stmt.bindLong(1, isHistory ? 1 : 0);
    bindOrNull(_stmt, 2, title);
    return executeUpdate(__preparedStmtOfUpdate_1, _stmt);
  }

  /**
   * Null strings need bindNull; bindString is used only for non-null values.
   */
  private void bindOrNull(SupportSQLiteStatement _stmt, int _argIndex, String value) {
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
  }

  private int executeUpdate(SharedSQLiteStatement shared, SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      // The number of rows the UPDATE touched, e.g. 0 when no row has the title.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement can be acquired again even when the update
      // throws.
      shared.release(_stmt);
    }
  }

  @Override
  public List<Content> queryAll(boolean isHistory) {
    final String _sql = "SELECT * FROM Content WHERE isHistory = ?";
    // Pooled query object with one argument slot; released after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isHistory ? 1 : 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name, so the loop does not depend on the column
      // order of SELECT *.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPreviewUrl = _cursor.getColumnIndexOrThrow("previewUrl");
      final int _cursorIndexOfContentUrl = _cursor.getColumnIndexOrThrow("contentUrl");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfIsHistory = _cursor.getColumnIndexOrThrow("isHistory");
      final List<Content> _result = new ArrayList<Content>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Content _item = new Content();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.previewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.contentUrl = _cursor.getString(_cursorIndexOfContentUrl);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        // Any non-zero stored value reads back as true.
        _item.isHistory = _cursor.getInt(_cursorIndexOfIsHistory) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are both freed in finally, including when reading a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
