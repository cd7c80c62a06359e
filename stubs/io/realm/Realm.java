// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.function.Predicate;

/**
 * In-memory Realm. All instances for one realm file (files dir + configuration name) share one
 * store; objects are copied in and out by reflection and one write transaction runs at a time.
 * Like Realm, a thread gets the same reference-counted instance per file until it closes it.
 * Managed objects are plain instances, so field changes made outside a transaction go unnoticed.
 */
public class Realm implements Closeable {

    /** Body of {@link #executeTransaction(Transaction)}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Stored objects of one realm file by class; the permit admits one writer at a time. */
    private static final class Store {
        final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
        final Semaphore permit = new Semaphore(1);
        Realm writer;
    }

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    private final String path;
    private final Store store;
    private int references;
    private volatile boolean closed;
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, RealmObject> savedValues;

    private Realm(String path, Store store) {
        this.path = path;
        this.store = store;
    }

    /** Remembers the context's files dir and, when none is set yet, a default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("A non-null context is required");
        filesDir = context.getFilesDir();
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null configuration is required");
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (filesDir == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and set a configuration first");
        }
        String path = new File(filesDir, defaultConfiguration.name).getAbsolutePath();
        Realm realm = OPEN.get().get(path);
        if (realm == null || realm.closed) {
            realm = new Realm(path, STORES.computeIfAbsent(path, key -> new Store()));
            OPEN.get().put(path, realm);
        }
        realm.references++;
        return realm;
    }

    /** Runs the body in a write transaction: commits, or cancels and rethrows when it fails. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("The transaction must not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Waits until no other instance is writing, then saves the current state for a cancel. */
    private void beginTransaction() {
        checkOpen();
        if (isInTransaction()) throw new IllegalStateException("The Realm is already in a write transaction");
        store.permit.acquireUninterruptibly();
        synchronized (store) {
            store.writer = this;
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            store.tables.forEach((type, table) -> {
                savedTables.put(type, new ArrayList<>(table));
                table.forEach(object -> savedValues.put(object, copy(object)));
            });
        }
    }

    private void commitTransaction() {
        checkWrite();
        synchronized (store) {
            endTransaction();
        }
    }

    private void cancelTransaction() {
        checkWrite();
        synchronized (store) {
            rollback();
        }
    }

    private boolean isInTransaction() {
        synchronized (store) {
            return store.writer == this;
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        checkOpen();
        return new RealmQuery<>(this, type);
    }

    /** Stores a copy of the object and returns that stored copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store(object, false);
    }

    /** Like copyToRealm, but the object stored under the same primary key takes the new values. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object, true);
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm");
        synchronized (store) {
            if (!contains(store.tables.get(object.getClass()), object)) {
                throw new IllegalArgumentException("Only objects stored in this Realm can be copied");
            }
            return copy(object);
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        if (objects == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm");
        List<E> copies = new ArrayList<>();
        objects.forEach(object -> copies.add(copyFromRealm(object)));
        return copies;
    }

    /** Drops one reference; the last one cancels an open transaction and closes the instance. */
    @Override
    public void close() {
        if (closed || --references > 0) return;
        synchronized (store) {
            if (store.writer == this) rollback();
        }
        closed = true;
        OPEN.get().remove(path, this);
    }

    /**
     * Only checks whether the instance is closed; Realm also throws IllegalStateException when an
     * instance is used on a thread other than the one that opened it, which this stub never
     * checks.
     */
    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> find(Class<E> type, Predicate<Object> filter) {
        checkOpen();
        synchronized (store) {
            List<E> found = new ArrayList<>();
            for (RealmObject object : store.tables.getOrDefault(type, List.of())) {
                if (filter.test(object)) found.add((E) object);
            }
            return found;
        }
    }

    void remove(List<? extends RealmObject> objects) {
        checkWrite();
        synchronized (store) {
            for (RealmObject object : objects) {
                List<RealmObject> table = store.tables.get(object.getClass());
                if (table != null) table.removeIf(stored -> stored == object);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E store(E object, boolean update) {
        checkWrite();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm");
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (key == null && field.isAnnotationPresent(PrimaryKey.class)) key = field;
        }
        if (update && key == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey field");
        }
        synchronized (store) {
            List<RealmObject> table = store.tables.computeIfAbsent(object.getClass(), type -> new ArrayList<>());
            if (contains(table, object)) return object;
            for (RealmObject stored : key == null ? List.<RealmObject>of() : table) {
                if (!Objects.equals(read(key, stored), read(key, object))) continue;
                // A duplicate primary key gives IllegalArgumentException here, whereas Realm
                // throws its own RealmPrimaryKeyConstraintException.
                if (!update) throw new IllegalArgumentException("Primary key already exists: " + read(key, object));
                copyFields(object, stored);
                return (E) stored;
            }
            E copy = copy(object);
            table.add(copy);
            return copy;
        }
    }

    private void checkWrite() {
        checkOpen();
        if (!isInTransaction()) throw new IllegalStateException("Not in a write transaction; Realm data changes need one");
    }

    /** Restores the saved state and ends the transaction; the caller holds the store lock. */
    private void rollback() {
        store.tables.clear();
        store.tables.putAll(savedTables);
        // Restores only each stored object's own field values, so changes made inside linked
        // objects or lists during the transaction survive a cancel here, while Realm's cancel
        // undoes every change.
        savedValues.forEach((stored, saved) -> copyFields(saved, stored));
        endTransaction();
    }

    private void endTransaction() {
        store.writer = null;
        savedTables = null;
        savedValues = null;
        store.permit.release();
    }

    private static boolean contains(List<RealmObject> table, Object object) {
        return table != null && table.stream().anyMatch(stored -> stored == object);
    }

    /** Instance fields of the class and its superclasses below RealmObject, made accessible. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, key -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = key; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Every non-static field is copied and stored, including fields marked @Ignore
                    // that Realm itself leaves out of what it stores.
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return List.copyOf(fields);
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) return field;
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + type.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E source) {
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(source, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(source.getClass().getName() + " needs a no-argument constructor", e);
        }
    }

    /**
     * Copies field values as they are, so linked RealmObject fields and lists end up shared
     * between the caller's object and the stored copy, whereas Realm copies linked objects into
     * the realm too and copyFromRealm returns a detached object graph.
     */
    private static void copyFields(Object from, Object to) {
        for (Field field : fields(from.getClass())) {
            try {
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
