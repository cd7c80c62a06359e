// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Equality query over the stored objects of one class, made by {@link Realm#where(Class)}.
 */
public class RealmQuery<E extends RealmObject> {

    private static final Set<Class<?>> INTEGER_TYPES = Set.of(byte.class, Byte.class, short.class,
            Short.class, int.class, Integer.class, long.class, Long.class);

    private final Realm realm;
    private final Class<E> type;
    private Predicate<Object> filter = object -> true;

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Set.of(String.class));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equalTo(field, value, INTEGER_TYPES);
    }

    /** Returns the first match in insertion order, or null when nothing matches. */
    public E findFirst() {
        List<E> found = realm.find(type, filter);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, type, realm.find(type, filter));
    }

    private RealmQuery<E> equalTo(String name, Object value, Set<Class<?>> types) {
        realm.checkOpen();
        // Takes a plain field name only; Realm also accepts dotted paths through linked objects,
        // which fail here with IllegalArgumentException.
        Field field = Realm.field(type, name);
        if (!types.contains(field.getType())) {
            throw new IllegalArgumentException("Field '" + name + "' of type "
                    + field.getType().getSimpleName() + " cannot be compared with " + value);
        }
        filter = filter.and(object -> {
            Object stored = Realm.read(field, object);
            if (stored instanceof Number && value != null) {
                return ((Number) stored).longValue() == ((Number) value).longValue();
            }
            return Objects.equals(stored, value);
        });
        return this;
    }
}
