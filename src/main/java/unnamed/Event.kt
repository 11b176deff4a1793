/*
 * Turns a source and a type into an analytics event's name and values.
 */
package unnamed

/** An analytics event of a block: where it happened and what happened (viewed, scrolled...). */
open class Event(val source: Any? = null, val type: Any? = null) : AnalyticsEvent {

    /**
     * Empty when there is no source.
     */
    override val name: String
        get() = source?.toString() ?: ""

    /**
     * One "Type" entry from the type's text, or none when the type is null.
     */
    override val values: Map<String, String>
        get() = type?.let { mapOf("Type" to it.toString()) } ?: emptyMap()
}
