package unnamed

import io.reactivex.Maybe

/**
 * How many favourites the earlier apps' migration brought in and the user was not told about yet:
 * it gives the count once (then it is cleared) and nothing when there is none.
 */
class GetMigrationInteractor(private val preferences: android.content.SharedPreferences) {
    fun execute(): Maybe<Int> = Maybe.fromCallable<Int> {
        val count = preferences.getInt(KEY_MIGRATED_COUNT, 0)
        if (count > 0) {
            preferences.edit().remove(KEY_MIGRATED_COUNT).apply()
            count
        } else {
            null
        }
    }

    companion object {
        const val KEY_MIGRATED_COUNT = "migrated favourites count"
    }
}
