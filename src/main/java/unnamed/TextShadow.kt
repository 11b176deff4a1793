package unnamed

/**
 * The shadow of a DivKit text span (DivKit: the resolved DivShadow of a text range): blur radius, offset in pixels
 * and colour. SpanData only keeps and compares it.
 */
data class TextShadow(
    val radius: Float,
    val offsetX: Float,
    val offsetY: Float,
    val color: Int,
)
