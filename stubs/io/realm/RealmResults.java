// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Read-only snapshot of the stored objects a query found; unusable once its Realm is closed.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> type;
    private final List<E> items;

    RealmResults(Realm realm, Class<E> type, List<E> items) {
        this.realm = realm;
        this.type = type;
        this.items = items;
    }

    @Override
    public E get(int index) {
        realm.checkOpen();
        return items.get(index);
    }

    @Override
    public int size() {
        realm.checkOpen();
        return items.size();
    }

    /** Returns new results ordered by the field's values, nulls last when descending. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String field, Sort order) {
        realm.checkOpen();
        Field key = Realm.field(type, field);
        if (!key.getType().isPrimitive() && !Comparable.class.isAssignableFrom(key.getType())) {
            throw new IllegalArgumentException("Field '" + field + "' cannot be sorted");
        }
        Comparator<E> comparator = Comparator.comparing(
                object -> (Comparable<Object>) Realm.read(key, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        List<E> sorted = new ArrayList<>(items);
        sorted.sort(order == Sort.DESCENDING ? comparator.reversed() : comparator);
        return new RealmResults<>(realm, type, sorted);
    }

    /** Deletes these objects from the store (inside a transaction); true when there were any. */
    public boolean deleteAllFromRealm() {
        realm.remove(items);
        boolean any = !items.isEmpty();
        items.clear();
        return any;
    }
}
