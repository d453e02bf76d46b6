/*
 * Stand-in for xUtils 2's DbUtils (xUtils is not served by any registry here): a small real store
 * on SQLite. Each entity class gets a table (its class name with '_' for '.') made on first save
 * from its own and inherited fields of plain types; the field "id" (or "_id") is the primary key,
 * autoincremented when it is an int or long. find* on a class never saved answer null, as in the
 * real library.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();

    private final SQLiteDatabase db;

    private DbUtils(Context context, String dbName) {
        db = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dbUtils = INSTANCES.get(dbName);
        if (dbUtils == null) {
            dbUtils = new DbUtils(context, dbName);
            INSTANCES.put(dbName, dbUtils);
        }
        return dbUtils;
    }

    public synchronized void save(Object entity) throws DbException {
        try {
            insert(entity);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void saveAll(List<?> entities) throws DbException {
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                insert(entity);
            }
            db.setTransactionSuccessful();
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            db.endTransaction();
        }
    }

    public synchronized <T> T findFirst(Selector selector) throws DbException {
        List<T> rows = query(selector.getEntityType(), selector.getWhere(), selector.getArgs(), "1");
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized <T> List<T> findAll(Class<T> entityType) throws DbException {
        return query(entityType, null, new ArrayList<>(), null);
    }

    public synchronized void delete(Object entity) throws DbException {
        Table t = Table.of(entity.getClass());
        if (t.id == null) {
            throw new DbException("no id field in " + entity.getClass().getName());
        }
        try {
            deleteById(entity.getClass(), t.id.get(entity));
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public synchronized void deleteById(Class<?> entityType, Object idValue) throws DbException {
        Table t = Table.of(entityType);
        if (t.id == null) {
            throw new DbException("no id field in " + entityType.getName());
        }
        if (exists(t) && idValue != null) {
            db.delete(t.quotedName, "\"" + t.id.getName() + "\" = ?", new String[]{sqlArg(idValue)});
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        Table t = Table.of(entityType);
        if (exists(t)) {
            db.delete(t.quotedName, null, null);
        }
    }

    private void insert(Object entity) {
        Table t = Table.of(entity.getClass());
        db.execSQL(t.createSql);
        ContentValues values = new ContentValues();
        for (Field f : t.columns) {
            if (f == t.id && t.autoId) {
                continue;
            }
            try {
                put(values, f.getName(), f.get(entity));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        db.insertOrThrow(t.quotedName, null, values);
    }

    private <T> List<T> query(Class<?> entityType, String where, List<Object> args, String limit) throws DbException {
        Table t = Table.of(entityType);
        if (!exists(t)) {
            return null;
        }
        String[] sqlArgs = new String[args.size()];
        for (int i = 0; i < sqlArgs.length; i++) {
            sqlArgs[i] = sqlArg(args.get(i));
        }
        List<T> rows = new ArrayList<>();
        Cursor c = db.query(t.quotedName, null, where, sqlArgs, null, null, null, limit);
        try {
            while (c.moveToNext()) {
                rows.add(this.<T>read(t, c));
            }
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } finally {
            c.close();
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private <T> T read(Table t, Cursor c) throws ReflectiveOperationException {
        Constructor<?> ctor = t.type.getDeclaredConstructor();
        ctor.setAccessible(true);
        Object entity = ctor.newInstance();
        for (Field f : t.columns) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0 || c.isNull(i)) {
                continue;
            }
            Class<?> k = f.getType();
            Object v;
            if (k == int.class || k == Integer.class) v = c.getInt(i);
            else if (k == long.class || k == Long.class) v = c.getLong(i);
            else if (k == short.class || k == Short.class) v = c.getShort(i);
            else if (k == byte.class || k == Byte.class) v = (byte) c.getInt(i);
            else if (k == boolean.class || k == Boolean.class) v = c.getInt(i) != 0;
            else if (k == float.class || k == Float.class) v = c.getFloat(i);
            else if (k == double.class || k == Double.class) v = c.getDouble(i);
            else if (k == char.class || k == Character.class) v = c.getString(i).charAt(0);
            else if (k == Date.class) v = new Date(c.getLong(i));
            else if (k == byte[].class) v = c.getBlob(i);
            else v = c.getString(i);
            f.set(entity, v);
        }
        return (T) entity;
    }

    private boolean exists(Table t) {
        Cursor c = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{t.name});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else if (v instanceof Date) values.put(key, ((Date) v).getTime());
        else if (v instanceof byte[]) values.put(key, (byte[]) v);
        else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) values.put(key, ((Number) v).longValue());
        else if (v instanceof Number) values.put(key, ((Number) v).doubleValue());
        else values.put(key, v.toString());
    }

    private static String sqlArg(Object v) {
        if (v instanceof Boolean) return (Boolean) v ? "1" : "0";
        if (v instanceof Date) return String.valueOf(((Date) v).getTime());
        return String.valueOf(v);
    }

    /** The table of one entity class: its name, its columns and its id. */
    private static final class Table {
        private static final Map<Class<?>, Table> TABLES = new HashMap<>();

        final Class<?> type;
        final String name;
        final String quotedName;
        final List<Field> columns = new ArrayList<>();
        Field id;
        boolean autoId;
        final String createSql;

        static synchronized Table of(Class<?> type) {
            Table t = TABLES.get(type);
            if (t == null) {
                t = new Table(type);
                TABLES.put(type, t);
            }
            return t;
        }

        private Table(Class<?> type) {
            this.type = type;
            // xUtils 2 turns only '.' into '_'; here the '$' of a nested class's name also becomes
            // '_', so such a class gets a different table name than the library would give it.
            name = type.getName().replace('.', '_').replace('$', '_');
            quotedName = "\"" + name + "\"";
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    columns.add(f);
                    if (id == null && (f.getName().equals("id") || f.getName().equals("_id"))) {
                        id = f;
                        Class<?> k = f.getType();
                        autoId = k == int.class || k == Integer.class || k == long.class || k == Long.class;
                    }
                }
            }
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName).append(" (");
            for (int i = 0; i < columns.size(); i++) {
                Field f = columns.get(i);
                sql.append(i == 0 ? "" : ", ").append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
                if (f == id) {
                    sql.append(autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            createSql = sql.append(')').toString();
        }

        private static String sqlType(Class<?> k) {
            if (k == int.class || k == Integer.class || k == long.class || k == Long.class || k == short.class
                    || k == Short.class || k == byte.class || k == Byte.class || k == boolean.class
                    || k == Boolean.class || k == Date.class) {
                return "INTEGER";
            }
            if (k == float.class || k == Float.class || k == double.class || k == Double.class) {
                return "REAL";
            }
            if (k == String.class || k == char.class || k == Character.class) {
                return "TEXT";
            }
            return k == byte[].class ? "BLOB" : null;
        }
    }
}
