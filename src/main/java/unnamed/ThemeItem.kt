package unnamed

/**
 * A theme of the menu (and of the feed's theme strip): its title, status, link and picture.
 * Plain holder for the four display strings of one list entry (the first commit's second class
 * named Item, Item.2.kt, whose lines all stand here).
 */
class ThemeItem(
    val title: String,
    val status: String,
    val link: String,
    val imageUrl: String
) : Serializable2, ListItem
