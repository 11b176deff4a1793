/*
 * Paired nullable getters and setters for a stored link's title and subtitle.
 */
package unnamed

/** The field accessors of a stored link (title and subtitle), as RealmLinksObject declares them. */
interface RealmLinksObjectRealmProxyInterface {
    fun getTitleValue(): String?

    fun setTitleValue(value: String?)

    fun getSubtitleValue(): String?

    fun setSubtitleValue(value: String?)
}
