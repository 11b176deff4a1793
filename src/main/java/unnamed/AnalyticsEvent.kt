/*
 * Defines an event interface whose default members forward to one another. A factory function of
 * the same name fills a parameter map and returns an anonymous implementation.
 */
package unnamed

/**
 * An analytics event: a name, a category and its parameters. Implementations override what they
 * know; the defaults chain so that each of the accessors gives an answer.
 */
interface AnalyticsEvent {

    val title: String
        get() = ""

    /**
     * The defaults chain title to name to name() and values to params() to getHeaders(), so
     * overriding one link changes what every later link returns.
     */
    val name: String
        get() = title

    fun name(): String = name

    fun category(): String = ""

    val values: Map<String, String>
        get() = emptyMap()

    fun params(): Map<String, String> = values

    fun getHeaders(): Map<String, String> = params()

    companion object {
        /** The share/screen source of the photo-of-the-day screen. */
        const val PHOTO_OF_THE_DAY = "PhotoOfTheDay"
    }
}

/**
 * Builds a plain analytics event from what a caller knows: a category and an action (enum
 * entries or strings), and optionally a page, an event/view type and a screen or button name.
 * Each given part becomes a parameter; the category names the event.
 */
fun AnalyticsEvent(
    category: Any? = null,
    action: Any? = null,
    page: Int? = null,
    eventType: Any? = null,
    viewType: Any? = null,
    screenName: String? = null,
    buttonName: String? = null
): AnalyticsEvent {
    // A LinkedHashMap keeps the parameters in insertion order, which toString shows.
    val params = LinkedHashMap<String, String>()
    category?.let { params["Category"] = it.toString() }
    action?.let { params["Action"] = it.toString() }
    page?.let { params["Page"] = it.toString() }
    eventType?.let { params["Type"] = it.toString() }
    // Both types write the "Type" key, so when both are given, viewType's value replaces
    // eventType's.
    viewType?.let { params["Type"] = it.toString() }
    screenName?.let { params["Screen"] = it }
    buttonName?.let { params["Button"] = it }
    // The name falls back through category, screen and button, then "Event"; for example, only
    // buttonName = "Share" gives the name "Share".
    val eventName = (category ?: screenName ?: buttonName ?: "Event").toString()
    return object : AnalyticsEvent {
        override val name: String = eventName
        override fun category(): String = category?.toString() ?: ""
        override val values: Map<String, String> = params
        override fun toString(): String = "AnalyticsEvent($eventName, $params)"
    }
}
