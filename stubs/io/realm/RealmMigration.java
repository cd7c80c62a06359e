// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Upgrades a stored schema from one version to the next.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
