package unnamed

import android.content.Context

class PreferenceMigration_9_10(private val context: Context) : b35(9, 10) {
	override fun a(db: dm7) {
		// IF NOT EXISTS lets this statement run again without failing if the table is already
		// there.
		db.f("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
		s96.c(context, db)
		t34.c(context, db)
	}
}
