package unnamed

/**
 * What the app component gives the news widgets of the config graph: the news API.
 */
interface ConfigComponent {
    fun getNewsApi(): NewsWidgetApi
}
