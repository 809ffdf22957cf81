// Stand-in for LitePal: a small ORM on android.database.sqlite for the classes mapped in assets/litepal.xml.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {
    private static SQLiteOpenHelper helper;

    /** Reads assets/litepal.xml and opens that database for the given context. */
    public static synchronized void initialize(Context context) {
        String name = null;
        int version = 1;
        final List<String> mapped = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                // Only dbname, version and mapping are read; LitePal's storage and cases settings
                // in the same file are ignored here.
                if ("dbname".equals(p.getName())) name = p.getAttributeValue(null, "value");
                if ("version".equals(p.getName())) version = Integer.parseInt(p.getAttributeValue(null, "value").trim());
                if ("mapping".equals(p.getName())) mapped.add(p.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml could not be read", e);
        }
        if (helper != null) helper.close();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String c : mapped) {
                    try {
                        db.execSQL(createSql(Class.forName(c)));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Upgrading only creates missing tables, so a field added to a mapped class never
                // gains a column in an existing table; LitePal's own upgrade adds and drops
                // columns to match the classes.
                onCreate(db);
            }
        };
    }

    private static synchronized SQLiteDatabase db() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize was not called");
        return helper.getWritableDatabase();
    }

    private static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /** The persisted fields: own and inherited, neither static nor transient, of a supported type. */
    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // A field is skipped only for being static, transient or of an unsupported type;
                // LitePal's @Column annotation, with its ignore flag, is not read here.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /**
     * Only long, int, boolean and String fields are stored, and any other field is silently left
     * out; LitePal also maps types such as float, double, short, Date and byte arrays.
     */
    private static String sqlType(Class<?> t) {
        if (t == long.class || t == int.class || t == boolean.class) return "INTEGER";
        return t == String.class ? "TEXT" : null;
    }

    private static String createSql(Class<?> c) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(c))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            if (!f.getName().equals("id")) sb.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        return sb.append(')').toString();
    }

    private static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues v = new ContentValues();
        for (Field f : fields(model.getClass())) {
            Object o = f.get(model);
            if (o instanceof Boolean) v.put(f.getName(), (Boolean) o ? 1 : 0);
            else if (o instanceof Number) v.put(f.getName(), ((Number) o).longValue());
            else v.put(f.getName(), (String) o);
        }
        return v;
    }

    private static void read(Cursor cur, Object model) throws IllegalAccessException {
        for (Field f : fields(model.getClass())) {
            int i = cur.getColumnIndex(f.getName());
            if (i < 0) continue;
            Class<?> t = f.getType();
            if (t == long.class) f.setLong(model, cur.getLong(i));
            else if (t == int.class) f.setInt(model, cur.getInt(i));
            else if (t == boolean.class) f.setBoolean(model, cur.getInt(i) != 0);
            else f.set(model, cur.getString(i));
        }
    }

    /** Backs LitePalSupport.save(): insert, or update when the model already has an id; the new id goes into `id`. */
    public static boolean save(Object model) {
        try {
            ContentValues values = values(model);
            Field idField = null;
            for (Field f : fields(model.getClass())) if (f.getName().equals("id")) idField = f;
            long id = idField == null ? 0 : idField.getLong(model);
            String table = table(model.getClass());
            values.remove("id");
            if (id > 0 && db().update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) return true;
            if (id > 0) values.put("id", id);
            long newId = db().insert(table, null, values);
            if (newId == -1) return false;
            if (idField != null) idField.setLong(model, newId);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int update(Class<?> c, ContentValues values, long id) {
        return db().update(table(c), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Only the row itself is removed; LitePal's delete also clears the rows associated with it.
     */
    public static int delete(Class<?> c, long id) {
        return db().delete(table(c), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> c, String... conditions) {
        return db().delete(table(c), clause(conditions), args(conditions));
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** A query: where clause with bound arguments, then order, then find or count. */
    public static class FluentQuery {
        private final String[] conditions;
        private String order;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public FluentQuery order(String column) {
            order = column;
            return this;
        }

        public <T> List<T> find(Class<T> c) {
            List<T> list = new ArrayList<>();
            try (Cursor cur = db().query(table(c), null, clause(conditions), args(conditions), null, null, order)) {
                while (cur.moveToNext()) {
                    T model = c.getDeclaredConstructor().newInstance();
                    read(cur, model);
                    list.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }

        public int count(Class<?> c) {
            return (int) DatabaseUtils.queryNumEntries(db(), table(c), clause(conditions), args(conditions));
        }
    }
}
