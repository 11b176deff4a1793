package unnamed

/** One section of a digest's layout: its kind ("topNews", "listNews", ...), the path its news are stored under, how it looks and its paging. */
class ConfigItem(
    val type: String,
    val name: String,
    val params: ConfigItemParams,
    val appearances: List<Appearance> = emptyList()
)
