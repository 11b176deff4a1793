package unnamed

/** A theme of the menu (and of the feed's theme strip): its title, status, link and picture. */
class ThemeItem(
    val title: String,
    val status: String,
    val link: String,
    val imageUrl: String
) : Serializable2, ListItem
