// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Names the realm file the default instance uses; build one with {@link Builder}.
 */
public class RealmConfiguration {

    final String name = "default.realm";
    // An in-memory file always starts empty at the current schema version, so the version and
    // migration are kept here but the migration is never run.
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
    }

    /**
     * Collects the settings; the file is always "default.realm".
     */
    public static class Builder {

        private long schemaVersion;
        private RealmMigration migration;

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Negative schema version: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("The migration must not be null");
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
