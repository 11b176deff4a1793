package unnamed

/** The paging and captions of a digest section. */
class ConfigItemParams(
    val offset: Int = 0,
    val limit: Int = 0,
    val title: String? = null,
    val titleId: String? = null,
    val subtitle: String? = null,
    val subtitleId: String? = null
)
