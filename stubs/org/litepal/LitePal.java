// Stands in for LitePal (org.litepal.guolindev:core, not served): one SQLite file, a table per class, fields as columns.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    public static synchronized void initialize(Context context) {
        tables.clear();
        // The file name and version are fixed here and no litepal.xml is read, unlike LitePal,
        // which takes the database name, version and mapped classes from assets/litepal.xml; this
        // stub creates each class's table on its first use in database().
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** All rows of the class's table, in save order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        try (Cursor c = database(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : columns(modelClass)) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    Class<?> t = f.getType();
                    if (t == String.class) f.set(row, c.getString(i));
                    else if (t == int.class) f.setInt(row, c.getInt(i));
                    else if (t == long.class) f.setLong(row, c.getLong(i));
                    else if (t == boolean.class) f.setBoolean(row, c.getInt(i) != 0);
                    else f.setDouble(row, c.getDouble(i));
                }
                ((org.litepal.crud.LitePalSupport) row).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                result.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** Inserts the row's fields and returns its new id, or -1. */
    public static long insert(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(row.getClass())) {
                Object v = f.get(row);
                if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number) values.put(f.getName(), v.toString());
                else values.put(f.getName(), (String) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return database(row.getClass()).insert(row.getClass().getSimpleName(), null, values);
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = modelClass.getSimpleName();
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                Class<?> t = f.getType();
                sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                        : t == double.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    private static List<Field> columns(Class<?> modelClass) {
        // Only these five field types become columns in this stub, unlike LitePal, which also maps
        // boxed numbers, float and Date fields.
        List<Class<?>> types = Arrays.asList(String.class, int.class, long.class, boolean.class, double.class);
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != org.litepal.crud.LitePalSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && types.contains(f.getType())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }
}
