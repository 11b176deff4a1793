/*
 * Plain read-only holder for a title, an icon string and a count.
 */
package unnamed

class TitledIcon(
    val title: String,
    val icon: String,
    val count: Int
)
