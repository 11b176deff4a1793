package unnamed

/**
 * What the photo screens show about the current photo: the title ([description], the photo of the
 * day's header), its place ([index] of [total]), the credit ([author]), the [caption] and the link
 * the chevron opens ([chevronUrl], none when empty).
 */
class PhotoInfo(
    val description: String,
    val index: Int,
    val total: Int,
    val author: String,
    val caption: String,
    val chevronUrl: String = ""
)
