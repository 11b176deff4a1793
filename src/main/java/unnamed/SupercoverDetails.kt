/*
 * Immutable supercover data; every field has a default, so SupercoverDetails() is an empty
 * instance.
 */
package unnamed

import java.util.Collections

data class SupercoverDetails(
    val image: GalleryPhoto? = null,
    private val labelTitle: String = "",
    val links: List<NewsLink> = Collections.emptyList(),
    val recordDetails: RecordDetails? = null,
    val themeDetails: ThemeDetails? = null) {

    companion object
}
