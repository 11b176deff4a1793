package unnamed


/**
 * The profile module's component (DaggerProfileComponent builds it): injects the profile tab's
 * screens and hands out the tab's router, the notifications state and the storage it measures.
 */
interface ProfileComponent {

    fun getObservableState(): ObservableState
    fun getRouter(): Router
    fun getWeatherStorageDatabase(): WeatherStorageDatabase
}
