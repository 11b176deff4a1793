/*
 * Holds the about screens' company data. data and links are two names for aboutLinks, and empty()
 * is the value for nothing stored.
 */
package unnamed

/**
 * The company's data for the about screens: its links (title to address), its legal info (HTML)
 * and when it was fetched (0: never).
 */
class CompanyData(
    val aboutLinks: Map<String, String>,
    val legalInfo: String,
    val timeStamp: Long
) {
    /** The links, title to address, in the server's order. */
    val data: Map<String, String>
        get() = aboutLinks

    /**
     * The same map as data.
     */
    val links: Map<String, String>
        get() = aboutLinks

    /**
     * Empty only when both parts are empty, so links with no legal text still count as data.
     */
    fun isEmpty(): Boolean = aboutLinks.isEmpty() && legalInfo.isEmpty()

    companion object {
        // A timestamp of 0 marks the data as never fetched.
        fun empty(): CompanyData = CompanyData(emptyMap(), "", 0)
    }
}
