package unnamed

/**
 * Plain holder for the four display strings of one list entry.
 */
class Item(
    val title: String,
    val status: String,
    val link: String,
    val imageUrl: String
) : ListItem
