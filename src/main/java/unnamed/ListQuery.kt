package unnamed

/** A news-list query of the news API (ListRequestParams): filters (empty = unset), page and page size. */
class ListQuery(
    val rubric: String = "",
    val themeId: String = "",
    val tag: String = "",
    val format: String = "",
    val text: String = "",
    val themeAlias: String = "",
    val page: Int = 1,
    val pageSize: Int = 20
)
