package unnamed

/** The border of a text range (DivKit: com.yandex.div2.DivTextRangeBorder): its corner radius and its stroke. */
class Border(
    @JvmField val cornerRadius: Expression<Long>?,
    @JvmField val stroke: Stroke?,
)
