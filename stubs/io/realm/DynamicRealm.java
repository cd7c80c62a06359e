// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Schema-level view of a realm handed to a {@link RealmMigration}; here it only holds a schema.
 */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
