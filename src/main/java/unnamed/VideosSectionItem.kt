/*
 * An immutable pair exposed through accessor methods rather than Kotlin properties.
 */
package unnamed

/** The videos of the day row: its title and the videos. */
class VideosSectionItem(private val title: String, private val items: List<ItemEntry>) {
    fun title(): String = title

    fun items(): List<ItemEntry> = items
}
