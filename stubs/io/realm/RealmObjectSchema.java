// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

import java.util.HashSet;
import java.util.Set;

/**
 * Field names of one class in a {@link RealmSchema}.
 */
public class RealmObjectSchema {

    private final Set<String> fields = new HashSet<>();

    public boolean hasField(String name) {
        return fields.contains(name);
    }

    /** Adds a field whose name must be new; the attributes are accepted but nothing reads them. */
    public RealmObjectSchema addField(String name, Class<?> type, FieldAttribute... attributes) {
        if (name == null || name.isEmpty() || type == null) {
            throw new IllegalArgumentException("A field name and type are required");
        }
        if (!fields.add(name)) throw new IllegalArgumentException("Field already exists: " + name);
        return this;
    }
}
