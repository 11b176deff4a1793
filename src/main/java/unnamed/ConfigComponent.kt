/*
 * Exposes two objects of the config graph to the app: the API that feeds the news widgets, and the
 * configuration loader.
 */
package unnamed

/**
 * What the app component gives of the config graph: the news widgets' news API, and the loader of
 * the server's configuration (ConfigModule), which the launcher runs once at the start.
 */
interface ConfigComponent {
    fun getNewsApi(): NewsWidgetApi

    val configLoader: ConfigLoader
}
