/*
 * Clearing first removes the selected city alias and then deletes the realm; monitoring does
 * nothing, and the size is always zero.
 */
package unnamed

/**
 * The weather realm as the profile's storage settings see it: wiping it also forgets the chosen
 * city.
 */
class RealmWeatherStorage(
    private val realmWrapper: RealmProvider,
    private val weatherStorage: WeatherStorage
) : WeatherStorageDatabase {

    override fun clear() {
        // The alias goes first, so it is removed even if deleting the realm throws afterwards.
        weatherStorage.removeAlias(weatherStorage.getSelectedAlias())
        realmWrapper.recreateRealm()
    }

    override fun monitorIn() {}

    /** The in-memory realm has no file. */
    override fun sizeInBytes(): Long = 0L
}
