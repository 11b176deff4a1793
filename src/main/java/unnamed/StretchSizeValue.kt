package unnamed

/**
 * The stretched placement of a DivKit pager indicator's items (DivKit: com.yandex.div2.DivStretchIndicatorItemPlacement),
 * as DivSize holds it: the spacing between items and how many are visible at most.
 */
class StretchSizeValue(
    @JvmField val itemSpacing: DivFixedSize = DivFixedSize(value = Expression.constant(5L)),
    @JvmField val maxVisibleItems: Expression<Long> = Expression.constant(10L),
)
