/*
 * A Room migration from version 8 to 9 that adds a non-null run_in_foreground column to workspec,
 * with existing rows set to 0.
 */
package unnamed

import androidx.room.migration.Migration as DatabaseMigration
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase

object Migration8To9 : DatabaseMigration(8, 9) {
    override fun migrate(db: SqlDatabase) {
        db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }
}
