/*
 * Stores and reads per-app consumption rows (package name, CPU time, run time) in SQLite tables
 * whose names the caller supplies. The rows go through a database helper held in a static field
 * and shared by all proxies. The constructor creates that helper once, under a class lock, with
 * the context of the first proxy built. Each data method is synchronized on the proxy instance,
 * opens its own database from the helper, and closes it and any cursor in finally, so no
 * connection outlives a call. Each data method catches exceptions and yields an empty, partial or
 * null result, or nothing for the void writers.
 */
package com.bravalin.management.nmd.modules.powerOptimize.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivetix.common.GbLog;

import java.util.ArrayList;
import java.util.List;

public class AppConsProxy {
    public static final String TAG = "AppConsProxy";
    /**
     * Shared by every instance; only the first constructor call creates it, so contexts passed to
     * later proxies are not used.
     */
    public static AppConsDbHelper appConsDbHelper;
    public AppConsProxy(Context mContext) {
        // Checked twice: the outer test skips the lock once the helper exists, and the inner one
        // stops a thread that waited on the lock from building a second helper.
        if (appConsDbHelper == null) {
            synchronized (AppConsProxy.class) {
                if (appConsDbHelper == null) {
                    appConsDbHelper = new AppConsDbHelper(mContext);
                }
            }
        }
    }

    /**
     * Passes the table name to the helper's deleteTable on a writable database; exceptions are
     * printed, not thrown, so the caller can't tell whether it succeeded.
     */
    public synchronized void deleteTable(String table) {
        SQLiteDatabase db = null;
        try {
            db = appConsDbHelper.getWritableDatabase();
            appConsDbHelper.deleteTable(db, table);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Lists the name of every table in the database file by reading sqlite_master. Returns an
     * empty list if no database is available, or the names read so far if reading fails midway.
     */
    public synchronized ArrayList<String> getAllTables() {
        ArrayList<String> ret = new ArrayList<String>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = appConsDbHelper.getReadableDatabase();
            if(db == null) {
                return ret;
            }
            cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            if (cursor != null && cursor.moveToFirst()) {
                // moveToFirst already put the cursor on the first row, so the loop reads, then
                // advances until it is past the last row.
                while (!cursor.isAfterLast()) {
                    ret.add(cursor.getString(cursor.getColumnIndex("name")));
                    cursor.moveToNext();

                }
            }

        } catch (Exception e) {
            GbLog.i(TAG, e.getLocalizedMessage());
        } finally {
            GbLog.i(TAG, "回收 cursor getAllTables");
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        return ret;

    }

    /**
     * Returns every row of the table, highest cpu_time first, with the helper's createTable called
     * on the name before the query.
     */
    public synchronized List<AppConsDbEntry> loadConsInfo(String tableName) {
        List<AppConsDbEntry> ret = new ArrayList<AppConsDbEntry>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = appConsDbHelper.getReadableDatabase();
            appConsDbHelper.createTable(db, tableName);
            String[] projection= new String[]{
                    "pkg_name",
                    "cpu_time",
                    "run_time"
            };

            String sortOrder = "cpu_time DESC";

            cursor = db.query(tableName
                    , projection
                    , null
                    , null
                    , null
                    , null
                    , sortOrder
            );
            if (cursor != null) {
                cursor.moveToFirst();
                // The do-while reads a row before it tests anything; moveToNext returning false
                // after the last row ends it.
                do {
                    String pkgName = cursor.getString(cursor.getColumnIndex("pkg_name"));
                    Integer cpuTimeD = cursor.getInt(cursor.getColumnIndex("cpu_time"));
                    Integer runTime = cursor.getInt(cursor.getColumnIndex("run_time"));
                    // The entry constructor takes run time before CPU time, the reverse of the
                    // projection's column order.
                    AppConsDbEntry info = new AppConsDbEntry(
                            pkgName,
                            runTime,
                            cpuTimeD
                    );
                    ret.add(info);
                } while (cursor.moveToNext());

            }
        } catch (Exception e) {
            // an empty or missing table ends up here and yields what was read so far
        } finally {
            GbLog.i(TAG, "回收 cursor loadConsInfo");
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return ret;
    }

    /**
     * Runs one query per package on a single open database and keeps only the first row each
     * returns, which the sort makes the one with the largest cpu_time. Packages with no row are
     * left out, and the list follows the order of pkgNames, not CPU time. An exception stops the
     * loop and returns the entries gathered so far.
     */
    public synchronized List<AppConsDbEntry> queryAppConsInfo(String tableName, List<String> pkgNames) {
        List<AppConsDbEntry> ret= new ArrayList<AppConsDbEntry>();
        SQLiteDatabase db = null;
        Cursor cursor= null;
        try {
            db = appConsDbHelper.getReadableDatabase();
            appConsDbHelper.createTable(db, tableName);

            String[] projection= new String[]{
                    "pkg_name",
                    "cpu_time",
                    "run_time"
            };
            String selection = "pkg_name = ?";
            String sortOrder = "cpu_time DESC";

            for(String pkgName :  pkgNames) {
                String[] selectionArgs= {pkgName};
                cursor = db.query(tableName
                        , projection
                        , selection
                        , selectionArgs
                        , null
                        , null
                        , sortOrder
                );
                if(cursor != null && cursor.moveToFirst()){
                    Integer cpuTimeD = cursor.getInt(cursor.getColumnIndex("cpu_time"));
                    Integer runTime = cursor.getInt(cursor.getColumnIndex("run_time"));
                    AppConsDbEntry info = new AppConsDbEntry(
                            pkgName,
                            runTime,
                            cpuTimeD
                    );

                    ret.add(info);
                }
                // Closed on each pass so only one cursor is open at a time; finally also closes
                // whichever cursor the variable last held.
                if(cursor != null) cursor.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(cursor != null) cursor.close();
            if(db != null && db.isOpen()) db.close();
        }

        return ret;
    }

    /**
     * Like the readers, this calls createTable first. CONFLICT_REPLACE replaces a row
     * that breaks a uniqueness constraint instead of failing the insert. Errors are printed and
     * swallowed.
     */
    public synchronized void recordConsInfo(String tableName, AppConsDbEntry record) {
        SQLiteDatabase db = null;
        try {
            db = appConsDbHelper.getWritableDatabase();
            appConsDbHelper.createTable(db, tableName);
            ContentValues values = new ContentValues();
            values.put("pkg_name", record.getPkgName());
            values.put("cpu_time", record.getCpuTime());
            values.put("run_time", record.getRunTime());
            // Whether a second record for the same package replaces the first depends on the
            // constraints the helper puts on the table.
            db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Looks up one package; if it has several rows, the one with the highest cpu_time wins. The
     * entry carries the requested name rather than the stored column.
     */
    public synchronized AppConsDbEntry queryAppConsInfo(String tableName, String pkgName) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = appConsDbHelper.getReadableDatabase();
            appConsDbHelper.createTable(db, tableName);

            String[] projection= new String[]{
                    "pkg_name",
                    "cpu_time",
                    "run_time"
            };

            String selection = "pkg_name = ?";
            String [] selectionArgs= {pkgName};
            String sortOrder = "cpu_time DESC";
            cursor = db.query(tableName
                    , projection
                    , selection
                    , selectionArgs
                    , null
                    , null
                    , sortOrder
            );
            if (cursor != null && cursor.moveToFirst()) {
                Integer cpuTimeD = cursor.getInt(cursor.getColumnIndex("cpu_time"));
                Integer runTime = cursor.getInt(cursor.getColumnIndex("run_time"));
                // finally still runs after this return, closing the cursor and database once the
                // values have been read.
                return new AppConsDbEntry(
                        pkgName,
                        runTime,
                        cpuTimeD
                );
            } else {
                return null;
            }
        } catch (Exception e) {
            // failures are reported as "no record"
        } finally {
            GbLog.i(TAG, "回收 cursor queryAppConsInfo");
            if (cursor != null) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        // Reached only after an exception, since both branches above return.
        return null;
    }

}
