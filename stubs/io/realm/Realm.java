// Stand-in for Realm: an in-memory replacement, because Realm's native library can't load on the JVM.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.bind.util.ISO8601Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A handle on the in-memory store of one configuration name. Every handle of that name shares the
 * store for the life of the process. Each model class has a table of stored instances; a managed
 * object is the stored instance itself. Writes need a transaction, held by one thread at a time as
 * in Realm. cancelTransaction restores which rows exist, but not values changed by setters.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    /** JSON imports: a Date is read from milliseconds or from ISO-8601 text, as Realm does. */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> parseDate(json))
            .create();
    private static RealmConfiguration defaultConfiguration;

    final Store store;
    private final RealmConfiguration configuration;

    private Realm(Store store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // as Realm does: until one is set, the default configuration is "default.realm"
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        // Stores are keyed by file name alone, so the schema version, migration and other settings
        // of the configuration are never compared; Realm instead throws when two different
        // configurations open the same file. A null configuration ends here in a
        // NullPointerException, where Realm throws IllegalArgumentException.
        Store store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new Store();
            STORES.put(configuration.getRealmFileName(), store);
        }
        // Each call gives a new handle that any thread may use. Realm caches one instance per
        // thread and configuration, and throws when an instance is used from a thread other than
        // the one that opened it.
        return new Realm(store, configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        store.save();
    }

    public void commitTransaction() {
        store.checkInTransaction();
        store.saved = null;
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        store.checkInTransaction();
        store.rollback();
        store.writeLock.unlock();
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    /** Commits when execute returns; cancels and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Runs at once on the calling thread; as in Realm, a failure reaches the log, not the caller. */
    public void executeTransactionAsync(Transaction transaction) {
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            Logger.getLogger("Realm").log(Level.WARNING, "Async transaction failed", e);
        }
    }

    /** Nothing to release: the store and its objects stay for the life of the process. */
    @Override
    public void close() {
    }

    /** Every handle already sees the latest writes. */
    public void refresh() {
    }

    /** Stores a copy of the object (and the objects it links); a primary key already stored throws. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    /** Like copyToRealm, but a stored object with the same primary key takes the new values. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    public void insert(RealmModel object) {
        copy(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        copy(object, true);
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, JSONArray json) {
        fromJson(clazz, json.toString(), false);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        fromJson(clazz, json.toString(), true);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        fromJson(clazz, json, true);
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
        return fromJson(clazz, json.toString(), false).get(0);
    }

    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, String json) {
        return fromJson(clazz, json, false).get(0);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        return fromJson(clazz, json.toString(), true).get(0);
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        return fromJson(clazz, json, true).get(0);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        for (RealmObject object : store.rows(clazz)) {
            store.remove(object);
        }
    }

    public void deleteAll() {
        store.checkInTransaction();
        for (RealmObject object : store.allRows()) {
            store.remove(object);
        }
    }

    /** A detached deep copy: changing it changes nothing stored. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        RealmObject realmObject = (RealmObject) object;
        if (realmObject.realm$store == null || realmObject.realm$deleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) detach(object, new IdentityHashMap<>());
    }

    /** Writes the stored rows as JSON, grouped by class name. */
    public void writeCopyTo(File destination) {
        if (destination.exists()) {
            throw new IllegalArgumentException("The destination file must not exist: " + destination);
        }
        // Realm writes a Realm database file here; this stub's JSON dump of rows cannot be opened
        // as a Realm.
        Map<String, List<RealmObject>> dump = new TreeMap<>();
        for (RealmObject object : store.allRows()) {
            dump.computeIfAbsent(object.getClass().getName(), k -> new ArrayList<>()).add(object);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(destination), StandardCharsets.UTF_8)) {
            GSON.toJson(dump, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + destination, e);
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) copyIn((RealmObject) object, update, null, new IdentityHashMap<>());
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object, update));
        }
        return copies;
    }

    /**
     * Stores a copy of source, or with update refreshes the stored row that has its primary key. A
     * class without @PrimaryKey always gets a new row. With keys, an existing row takes only the
     * fields named there (a JSON update leaves the fields its JSON lacks alone).
     */
    @SuppressWarnings("unchecked")
    RealmObject copyIn(RealmObject source, boolean update, Set<String> keys, Map<Object, Object> done) {
        if (source.realm$store == store) {
            return source;
        }
        if (done.containsKey(source)) {
            return (RealmObject) done.get(source);
        }
        Class<?> clazz = source.getClass();
        Field primaryKey = primaryKey(clazz);
        RealmObject target = null;
        if (primaryKey != null) {
            Object id = read(primaryKey, source);
            for (RealmObject row : store.rows(clazz)) {
                if (id == null ? read(primaryKey, row) == null : id.equals(read(primaryKey, row))) {
                    target = row;
                }
            }
            if (target != null && !update) {
                // Realm throws RealmPrimaryKeyConstraintException for a duplicate key; code that
                // catches that type will not catch this stub's IllegalArgumentException.
                throw new IllegalArgumentException("Primary key value already exists: " + id);
            }
        }
        boolean added = target == null;
        if (added) {
            target = newInstance(clazz);
        }
        done.put(source, target);
        for (Field field : fields(clazz)) {
            if (!added && keys != null && !keys.contains(jsonName(field))) {
                continue;
            }
            Object value = read(field, source);
            if (value == null && field.getType() == RealmList.class) {
                value = new RealmList<>(); // a managed object's list is never null
            }
            if (value instanceof RealmObject) {
                value = copyIn((RealmObject) value, update, null, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmObject ? copyIn((RealmObject) element, update, null, done) : element);
                }
                Object old = read(field, target);
                if (old instanceof RealmList) {
                    ((RealmList<Object>) old).clear();
                    ((RealmList<Object>) old).addAll(list);
                    list = (RealmList<Object>) old;
                }
                list.realm = this;
                value = list;
            }
            write(field, target, value);
        }
        if (added) {
            store.add(target);
        }
        return target;
    }

    private Object detach(Object value, Map<Object, Object> done) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(detach(element, done));
            }
            return list;
        }
        if (!(value instanceof RealmObject)) {
            return value;
        }
        if (done.containsKey(value)) {
            return done.get(value);
        }
        RealmObject copy = newInstance(value.getClass());
        done.put(value, copy);
        for (Field field : fields(value.getClass())) {
            write(field, copy, detach(read(field, value), done));
        }
        return copy;
    }

    private <E extends RealmModel> List<E> fromJson(Class<E> clazz, String json, boolean update) {
        store.checkInTransaction();
        JsonElement root = JsonParser.parseString(json);
        List<E> rows = new ArrayList<>();
        for (JsonElement element : root.isJsonArray() ? root.getAsJsonArray() : Collections.singletonList(root)) {
            RealmObject parsed = (RealmObject) GSON.fromJson(element, clazz);
            rows.add(clazz.cast(copyIn(parsed, update, element.getAsJsonObject().keySet(), new IdentityHashMap<>())));
        }
        return rows;
    }

    private static Date parseDate(JsonElement json) {
        String text = json.getAsString();
        if (text.isEmpty()) {
            return null; // as Realm's JSON import reads an empty date
        }
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        try {
            return ISO8601Utils.parse(text, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    /** The values a path "a.b" reaches from row; a list link gives one value per element. */
    static List<Object> path(Object row, String path) {
        List<Object> values = Collections.singletonList(row);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object value : values) {
                if (value == null) {
                    continue;
                }
                Object child = read(field(value.getClass(), names[i]), value);
                if (child instanceof RealmList && i < names.length - 1) {
                    next.addAll((RealmList<?>) child);
                } else {
                    next.add(child);
                }
            }
            values = next;
        }
        return values;
    }

    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static String jsonName(Field field) {
        SerializedName name = field.getAnnotation(SerializedName.class);
        return name != null ? name.value() : field.getName();
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model needs a constructor without arguments: " + clazz, e);
        }
    }

    /** The tables of one configuration name. Rows are read and changed under its monitor. */
    static final class Store {

        final ReentrantLock writeLock = new ReentrantLock();
        private Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        /** Which rows existed when the current transaction began. */
        Map<Class<?>, List<RealmObject>> saved;

        void checkInTransaction() {
            if (!writeLock.isHeldByCurrentThread()) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        synchronized List<RealmObject> rows(Class<?> clazz) {
            List<RealmObject> rows = tables.get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }

        synchronized List<RealmObject> allRows() {
            List<RealmObject> rows = new ArrayList<>();
            for (List<RealmObject> table : tables.values()) {
                rows.addAll(table);
            }
            return rows;
        }

        synchronized void add(RealmObject object) {
            tables.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
            object.realm$store = this;
            object.realm$deleted = false;
        }

        synchronized void remove(RealmObject object) {
            List<RealmObject> rows = tables.get(object.getClass());
            if (rows != null) {
                rows.removeIf(row -> row == object);
            }
            object.realm$store = null;
            object.realm$deleted = true;
        }

        synchronized void save() {
            saved = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                saved.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }

        synchronized void rollback() {
            for (RealmObject row : allRows()) {
                row.realm$store = null;
                row.realm$deleted = true;
            }
            tables = saved;
            saved = null;
            for (RealmObject row : allRows()) {
                row.realm$store = this;
                row.realm$deleted = false;
            }
        }
    }
}
