/*
 * Keeps region and migration bookkeeping in SharedPreferences, split across two stores: a named
 * preference file opened through context holds the region timestamp, update-shown flag and city
 * region, while the injected sharedPreferences holds the try counter and both migration flags.
 * Each write uses apply(), so the in-memory value changes at once and the disk write follows in
 * the background. observeCityRegion defers its read until the Single is subscribed.
 */
package unnamed

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import io.reactivex.Single

class CityRegionStore(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val preferencesFacade: PreferencesFacade
) {

    /**
     * Reads the named file, not the injected sharedPreferences, so the two stores stay separate;
     * gives 0 when never set.
     */
    fun getRegionTimestamp(): Long =
        context.getSharedPreferences("ru.fenroria.news.preference", MODE_PRIVATE)
            .getLong("key_region_timestamp", 0)

    /**
     * Defaults to true when the key is unset.
     */
    fun isUpdateShown(): Boolean =
        context.getSharedPreferences("ru.fenroria.news.preference", MODE_PRIVATE)
            .getBoolean("key_is_update_shown", true)

    fun setRegionTimestamp(timestamp: Long) {
        context.getSharedPreferences("ru.fenroria.news.preference", MODE_PRIVATE)
            .edit()
            .putLong("key_region_timestamp", timestamp)
            .apply()
    }

    /**
     * Returns the new count, e.g. a stored 2 becomes 3; since apply() updates memory at once, a
     * following getTries() already sees 3.
     */
    fun incrementTries(): Int {
        var tries = sharedPreferences.getInt("key_number_of_tries", 0)
        tries++

        sharedPreferences.edit()
            .putInt("key_number_of_tries", tries)
            .apply()

        return tries
    }

    fun setMigrated(migrated: Boolean) {
        sharedPreferences.edit()
            .putBoolean("key_is_migrated", migrated)
            .apply()
    }

    fun isMigrated(): Boolean = sharedPreferences.getBoolean("key_is_migrated", false)

    fun getTries(): Int = sharedPreferences.getInt("key_number_of_tries", 0)

    /** Whether the digest told the user about the finished migration (its dialog shows once). */
    fun isMigrationShown(): Boolean = sharedPreferences.getBoolean("key_is_migration_shown", false)

    /**
     * Only ever stores true; nothing here clears the flag.
     */
    fun setMigrationShown() {
        sharedPreferences.edit()
            .putBoolean("key_is_migration_shown", true)
            .apply()
    }

    /**
     * The read runs inside the lambda, when Single invokes it, and gives 0 if unset.
     */
    fun observeCityRegion(): Single<Int> = Single.fromCallable {
        context.getSharedPreferences("ru.fenroria.news.preference", MODE_PRIVATE)
            .getInt("city_region", 0)
    }

    companion object
}
