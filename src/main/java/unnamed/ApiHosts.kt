/*
 * Holds the base addresses of the app's servers as mutable global fields. Each one is read from a
 * system property, or falls back to its default, when ApiHosts is first used; assigning a field
 * later changes what later readers see.
 */
package unnamed

/**
 * The addresses of the app's servers, as settings. The defaults are the values the code names
 * (DependencyModule, DependencyModule2, AppDiModule, ExchangeModule, WebPageViewHolder,
 * ConfigWebSocket); a system property `news.host.<name>` overrides one at start, and tests or the
 * start runner set them directly to point the app at the stand-in server.
 *
 * The HTTP ones end with "/", so a base URL may carry a path and the API paths are relative to it.
 */
object ApiHosts {
    /** User, auth, comments and the app configuration. */
    @JvmField var news: String = setting("news", "https://news.example/")

    /** News content (digest, lists, articles, menu). */
    @JvmField var newsContent: String = setting("newsContent", "http://news.example/")

    /** Weather, and news for the widgets. */
    @JvmField var weather: String = setting("weather", "https://weather.example/")

    /** Currency rates and bank offers. */
    @JvmField var rates: String = setting("rates", "https://rates.example/")

    /** Base of the article pages, for relative links inside HTML blocks. */
    @JvmField var portal: String = setting("portal", "http://portal.example")

    /** The websockets' host (ws or wss), the paths are appended to it. */
    @JvmField var messages: String = setting("messages", "wss://msg.portal.example")

    /**
     * A property set to an empty string counts as unset, so the default is used; e.g.
     * news.host.rates set to "" leaves rates at its default.
     */
    private fun setting(name: String, default: String): String =
        System.getProperty("news.host.$name")?.takeIf { it.isNotEmpty() } ?: default
}
