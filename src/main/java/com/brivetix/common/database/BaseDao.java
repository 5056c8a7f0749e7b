/*
 * Gives subclasses generic table access over one shared SQLiteDatabase. A subclass names its
 * table, lists its columns, turns a Cursor row into an object through parse and turns an object
 * into ContentValues through fillContentValues. Writes go through replace inside a transaction, so
 * a row that clashes on a key or unique column is swapped out rather than added twice. Every load
 * builds its query from getTableName and getAllColumns, walks the cursor with parse and closes it
 * in finally. The loads differ in how they handle exceptions: some return an empty or partial
 * list, others let the exception reach the caller.
 */
package com.brivetix.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.brivetix.common.GbLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementing BaseColumns gives subclasses the _ID and _COUNT column name constants.
 */
public abstract class BaseDao<T> implements BaseColumns {
    /**
     * Every query and write in this class runs on this handle. The constructor keeps only this and
     * ignores its Context argument.
     */
    public SQLiteDatabase database;
    /**
     * Holds the simple name of the concrete subclass and is used only as the prefix of the
     * row-count log line in loadAll(orderBy).
     */
    public String tag = getClass().getSimpleName();

    public BaseDao(Context context, SQLiteDatabase database) {
        this.database = database;
    }

    public abstract String getTableName();

    public abstract T parse(Cursor c);

    public abstract String[] getAllColumns();

    public abstract void fillContentValues(ContentValues content, T t);

    /**
     * Wraps the item in a one-element list so a single save takes the same transaction and replace
     * path as a batch.
     */
    public void save(T t) {
        List<T> ts = new ArrayList<>();
        ts.add(t);
        save(ts);
    }

    /**
     * Each item gets fresh ContentValues. An exception thrown inside the loop skips
     * setTransactionSuccessful, so endTransaction rolls back every row already written in this
     * batch.
     */
    public void save(List<T> ts) {
        database.beginTransaction();
        try {
            for (int i = 0; i < ts.size(); i++) {
                T t = ts.get(i);
                ContentValues content = new ContentValues();
                fillContentValues(content, t);
                database.replace(getTableName(), null, content);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns 0 when the query throws or gives a null cursor. Otherwise count(*) always yields
     * exactly one row, so moveToFirst succeeds and column 0 holds the total.
     */
    public long getCount() {
        Cursor cursor;
        try {
            cursor = database.rawQuery("select count(*) from " + this.getTableName(), null);
            if (cursor == null) {
                return 0L;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    /**
     * Equality shortcut: loadBy("name", "a") queries "name=?" with "a" bound as the argument.
     */
    public List<T> loadBy(String column, String value) {
        return loadBy(column, value, "=?");
    }

    /**
     * There is no catch here, so a query or parse exception reaches the caller once the cursor has
     * been closed.
     */
    public List<T> loadAll(String selection, String[] selectionArgs, String orderBy) {
        Cursor c = null;
        List<T> list;
        try {
            c = database.query(getTableName(), getAllColumns(),
                    selection, selectionArgs, null, null, orderBy);
            list = new ArrayList<>();
            while (c.moveToNext()) {
                list.add(parse(c));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * A parse failure ends the loop but keeps the rows parsed before it. A failure in the query
     * itself still propagates.
     */
    public List<T> loadAll(String orderBy) {
        Cursor c = null;
        List<T> list;
        try {
            c = database.query(getTableName(), getAllColumns(), null, null, null, null, orderBy);
            list = new ArrayList<>();
            try {
                while (c.moveToNext()) {
                    list.add(parse(c));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            GbLog.d(tag + " loadAll " + list.size());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    //多条件查询
    public List<T> loadLimit(String selection, String[] selectionArgs, String sortOrder, int limit) {
        // The limit is passed to the LIMIT clause as text, so 20 becomes "20". Any exception is
        // logged, and the rows read before it are returned.
        List<T> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = database.query(getTableName(), getAllColumns(), selection, selectionArgs, null,
                    null, sortOrder, "" + limit);
            while (c.moveToNext()) {
                list.add(parse(c));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * A null orderBy leaves the row order up to SQLite.
     */
    public List<T> loadAll() {
        return loadAll(null);
    }

    /**
     * logic is appended to the column as it is, so it must carry the placeholder: column "age"
     * with logic ">?" gives "age>?", and value is bound to it. An empty or null column returns an
     * empty immutable list, and so does any exception, which drops the rows already read.
     */
    public List<T> loadBy(String column, String value, String logic) {
        if (TextUtils.isEmpty(column)) {
            return Collections.emptyList();
        }

        String selection = column + logic;
        String[] selectionArgs = new String[]{value};
        Cursor c = null;
        List<T> list = new ArrayList<>();
        try {
            c = database.query(getTableName(), getAllColumns(), selection,
                    selectionArgs, null, null, null);
            while (c.moveToNext()) {
                list.add(parse(c));
            }
        } catch (Exception e) {
            return Collections.emptyList();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Sets column key to value on every row where keywordKey matches. Both values pass through
     * String.valueOf, so a null becomes the text "null". A failure is logged and leaves the
     * transaction unmarked, so it rolls back.
     */
    public void update(String key, Object value, String keywordKey, Object keywordValue) {
        database.beginTransaction();
        ContentValues content = new ContentValues();
        content.put(key, String.valueOf(value));
        try {
            database.update(getTableName(), content,
                    keywordKey + "=?", new String[]{String.valueOf(keywordValue)});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteWhere(String column, Object value) {
        deleteWhere(column, value, "=?");
    }

    /**
     * Builds the selection the same way as loadBy. No transaction wraps the delete, and any
     * failure is silently ignored.
     */
    public void deleteWhere(String column, Object value, String logic) {
        String selection = column + logic;
        String[] selectionArgs = new String[]{String.valueOf(value)};
        try {
            database.delete(getTableName(), selection, selectionArgs);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Deletes every row of the table. A failure rolls back the transaction and is swallowed
     * without logging.
     */
    public void clear() {
        database.beginTransaction();
        try {
            database.delete(this.getTableName(), null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reports whether at least one row matches columnName=value, checking only the first row.
     * Exceptions propagate after the cursor is closed.
     */
    public boolean exist(String columnName, String value) {
        String selection = columnName + "=?";
        String[] selectionArgs = new String[]{value};
        Cursor c = null;
        try {
            c = database.query(this.getTableName(), this.getAllColumns(), selection, selectionArgs, null, null, null);
            if (c.moveToNext()) {
                return true;
            } else {
                return false;
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
