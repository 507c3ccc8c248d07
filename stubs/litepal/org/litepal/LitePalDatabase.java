// Stand-in for LitePal (not served): only the members this app calls.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The database behind LitePal: a table per model class, named after the class, with an id
 * column and a column per stored field (numbers, booleans as 1 / 0, chars and text; fields of
 * other types, static and transient fields are not stored).
 */
public final class LitePalDatabase {

    private static final String DATABASE_NAME = "litepal.db";
    /**
     * Unlike LitePal, which also stores java.util.Date fields, this stub leaves every field of a
     * type outside this set out of the table and never reads it back.
     */
    private static final Set<Class<?>> STORED_TYPES = new HashSet<>(Arrays.<Class<?>>asList(
            int.class, long.class, short.class, byte.class, float.class, double.class, boolean.class, char.class,
            Integer.class, Long.class, Short.class, Byte.class, Float.class, Double.class, Boolean.class, Character.class,
            String.class));

    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fieldsByClass = new HashMap<>();

    private LitePalDatabase() {
    }

    /** The application whose database is open: a new application (a new process) opens its own. */
    private static Context openedFor;

    static synchronized void initialize(Context context) {
        if (database == null || openedFor != context.getApplicationContext()) {
            if (database != null) database.close();
            openedFor = context.getApplicationContext();
            // LitePal takes the database name, its version and the list of model classes from
            // litepal.xml; this stub reads no such file and always opens a database named
            // litepal.db in the app's private storage.
            database = openedFor.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        String table = table(modelClass);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = db().query(table, null, where(conditions), whereArgs(conditions), null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0) {
                        field.set(model, read(cursor, column, field.getType()));
                    }
                }
                ((LitePalSupport) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                models.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    static synchronized int delete(Class<?> modelClass, String[] conditions) {
        return db().delete(table(modelClass), where(conditions), whereArgs(conditions));
    }

    /** Inserts the model's row, or rewrites it when id names a stored row; the row's id, or -1. */
    public static synchronized long save(LitePalSupport model, long id) {
        String table = table(model.getClass());
        ContentValues values = values(model, false);
        if (id > 0 && db().update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
            return id;
        }
        return db().insert(table, null, values);
    }

    public static synchronized int deleteRow(Class<?> modelClass, long id) {
        return db().delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Writes the model's fields to every row matching the conditions: only the fields whose value
     * differs from that of a newly created model, as a value left at its default cannot be told
     * from one not set.
     */
    public static synchronized int updateAll(LitePalSupport model, String[] conditions) {
        ContentValues values = values(model, true);
        if (values.size() == 0) {
            return 0;
        }
        return db().update(table(model.getClass()), values, where(conditions), whereArgs(conditions));
    }

    private static SQLiteDatabase db() {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return database;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String table(Class<?> modelClass) {
        String table = modelClass.getSimpleName();
        // Unlike LitePal, which creates the tables of the classes listed in litepal.xml and
        // upgrades them when the version rises, this stub creates a table only on a class's first
        // use in the process. A table already on disk therefore keeps its columns, and a field
        // added later has no column, so find leaves that field at its default.
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                sql.append(", \"").append(field.getName()).append("\" ").append(columnType(field.getType()));
            }
            db().execSQL(sql.append(")").toString());
        }
        return table;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = fieldsByClass.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && STORED_TYPES.contains(field.getType())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            fieldsByClass.put(modelClass, fields);
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return "INTEGER";
    }

    private static ContentValues values(LitePalSupport model, boolean onlyChanged) {
        Object defaults = onlyChanged ? newInstance(model.getClass()) : null;
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                Object value = field.get(model);
                if (onlyChanged && Objects.equals(value, field.get(defaults))) {
                    continue;
                }
                String column = field.getName();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Character) {
                    values.put(column, value.toString());
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (cursor.isNull(column)) {
            return type.isPrimitive() ? read(0L, type) : null;
        }
        if (type == String.class) {
            return cursor.getString(column);
        }
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(column);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        }
        return read(cursor.getLong(column), type);
    }

    private static Object read(long number, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return number != 0;
        }
        if (type == int.class || type == Integer.class) {
            return (int) number;
        }
        if (type == short.class || type == Short.class) {
            return (short) number;
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) number;
        }
        if (type == double.class || type == Double.class) {
            return (double) number;
        }
        if (type == float.class || type == Float.class) {
            return (float) number;
        }
        if (type == char.class) {
            return (char) number;
        }
        return number;
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without parameters", e);
        }
    }
}
