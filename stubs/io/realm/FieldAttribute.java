// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Extra properties a field can be given in {@link RealmObjectSchema#addField}.
 */
public enum FieldAttribute {
    PRIMARY_KEY,
    /**
     * Realm also has REQUIRED, which this stub lacks.
     */
    INDEXED
}
