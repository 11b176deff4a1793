package unnamed

/**
 * A local database of a module that the profile's storage settings can measure and wipe.
 */
interface WeatherStorageDatabase {
    /** Deletes the database's files. */
    fun clear()

    /** Starts whatever watching the database needs (nothing for most). */
    fun monitorIn()

    /** The size of the database's main file in bytes. */
    fun sizeInBytes(): Long
}
