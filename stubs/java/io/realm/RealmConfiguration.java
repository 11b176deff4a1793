/*
 * In-memory stand-in of the Realm API (io.realm), not Realm's code: what a Realm is opened with.
 * The name picks the in-memory store; the schema version and migration are applied when a store is
 * reopened with a newer version; modules are kept but not needed (any model class can be stored).
 */
package io.realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File directory;
    private final String fileName;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;
    private final List<Object> modules;

    private RealmConfiguration(Builder builder) {
        // Without Realm.init the directory falls back to a temporary folder; Realm throws
        // IllegalStateException when a builder is created before init.
        this.directory = builder.directory != null ? builder.directory : Realm.directory();
        this.fileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
    }

    public File getRealmDirectory() {
        return directory;
    }

    public String getRealmFileName() {
        return fileName;
    }

    public String getPath() {
        return new File(directory, fileName).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public List<Object> getModules() {
        return modules;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RealmConfiguration)) {
            return false;
        }
        RealmConfiguration that = (RealmConfiguration) other;
        // Migration and modules are not compared, so configurations differing only in them are
        // equal here, unlike Realm's equals.
        return getPath().equals(that.getPath()) && schemaVersion == that.schemaVersion
                && deleteRealmIfMigrationNeeded == that.deleteRealmIfMigrationNeeded;
    }

    @Override
    public int hashCode() {
        return getPath().hashCode() * 31 + Long.hashCode(schemaVersion);
    }

    @Override
    public String toString() {
        return "RealmConfiguration[" + getPath() + ", schemaVersion " + schemaVersion + "]";
    }

    public static class Builder {
        private File directory;
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;
        private final List<Object> modules = new ArrayList<>();

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        /** Short name used by the app's code for name(String). */
        public Builder h(String filename) {
            return name(filename);
        }

        /**
         * null is accepted and leads to the fallback directory; Realm's builder throws
         * IllegalArgumentException for a null directory.
         */
        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** Short name used by the app's code for schemaVersion(long). */
        public Builder i(long schemaVersion) {
            return schemaVersion(schemaVersion);
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        /** Short name used by the app's code for migration(RealmMigration). */
        public Builder f(RealmMigration migration) {
            return migration(migration);
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** Short name used by the app's code for deleteRealmIfMigrationNeeded(). */
        public Builder d() {
            return deleteRealmIfMigrationNeeded();
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            if (additionalModules != null) {
                modules.addAll(Arrays.asList(additionalModules));
            }
            return this;
        }

        /** Short name used by the app's code for modules(Object, Object...). */
        public Builder g(Object baseModule, Object... additionalModules) {
            return modules(baseModule, additionalModules);
        }

        /**
         * The flag is ignored, as is the query flag below; in Realm it decides whether synchronous
         * writes on the UI thread are allowed.
         */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }

        /** Short name used by the app's code for build(). */
        public RealmConfiguration b() {
            return build();
        }
    }
}
