// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Sort order for {@link RealmResults#sort(String, Sort)}.
 */
public enum Sort {
    /**
     * Realm also defines ASCENDING.
     */
    DESCENDING
}
