package unnamed

/** A rubric of the menu: its id, path (the list's rubric name), title and page address. */
class RubricItem(
    val id: Int,
    val path: String,
    val title: String,
    val url: String
) : Serializable2
