package unnamed

import androidx.room.migration.Migration as SchemaMigration

import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

/**
 * Migration from schema version 11 to schema version 12 that adds `out_of_quota_policy` column to
 * the `workspec` table.
 */
object WorkSpecMigration11To12 : SchemaMigration(11, 12) {
    override fun migrate(db: SqlDatabase) {
        // SQLite needs a default to add a NOT NULL column, and existing rows get 0.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }
}
