// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory registry of class schemas, looked up by class name.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /** Returns the schema of the class, or null when there is none. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    /** Adds an empty class schema; the name must be new. */
    public RealmObjectSchema create(String className) {
        if (className == null || className.isEmpty()) throw new IllegalArgumentException("A class name is required");
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema schema = new RealmObjectSchema();
        classes.put(className, schema);
        return schema;
    }
}
