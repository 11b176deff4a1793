package unnamed

/**
 * Groups the services a view needs; only layoutProvider may be null.
 */
interface ViewContext {
    val variables: RequestFacade
    val actions: WeatherStorageDatabase
    val renderer: PreferencesFacade
    val layoutProvider: LayoutProvider?
    val stateProvider: StateProvider
}
