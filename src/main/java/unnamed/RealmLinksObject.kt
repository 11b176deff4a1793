/*
 * Realm model with a title and subtitle. The values are kept in private fields behind the
 * proxy-interface accessors, and the public setters go through those accessors.
 */
package unnamed

open class RealmLinksObject : RealmModel, RealmLinksObjectRealmProxyInterface {
    private var title: String? = null
    private var subtitle: String? = null

    init {
        // A subclass implementing RealmObjectProxy gets its object context injected at
        // construction.
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).injectObjectContext()
        }
    }

    override fun getSubtitleValue(): String? = subtitle

    override fun setTitleValue(value: String?) { title = value }

    override fun setSubtitleValue(value: String?) { subtitle = value }

    override fun getTitleValue(): String? = title

    /**
     * Calls the overridable accessor so that a proxy subclass can intercept the write.
     */
    fun setTitle(value: String?) { setTitleValue(value) }

    fun setSubtitle(value: String?) { setSubtitleValue(value) }
}
