/*
 * A Room migration from schema 9 to 10. It creates the Preference table if it is absent, then
 * moves legacy preference and id generator data into the database through WorkManager helpers.
 */
package unnamed

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.PreferenceUtils

class PreferenceMigration_9_10(private val context: Context) : Migration(9, 10) {
	override fun migrate(db: SupportSQLiteDatabase) {
		db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
		PreferenceUtils.migrateLegacyPreferences(context, db)
		IdGenerator.migrateLegacyIdGenerator(context, db)
	}
}
