/*
 * A city record whose defaults make City2() an unstored city. order is its only mutable field, and
 * because it is a constructor property, changing it through position also changes equals and
 * hashCode.
 */
package unnamed

/**
 * A weather city: server id (-1 for a city picked from search and not yet stored), region, title,
 * the alias the weather API knows it by, its place in the user's list, whether the user added it,
 * and when it was stored (ms).
 */
data class City2(
    val id: Int = -1,
    val region: Int = 0,
    val title: String = "",
    val alias: String = "",
    var order: Int = 0,
    val isAddedByUser: Boolean = false,
    val timeLog: Long = 0L
) {
    /**
     * Same value as timeLog, in ms.
     */
    val updateTime: Long get() = timeLog

    /** The city's place in the user's list (WeatherListAdapter sets it after a drag). */
    var position: Int
        get() = order
        set(value) { order = value }

    /**
     * name() and title() both return title.
     */
    fun name(): String = title

    fun title(): String = title
}
