package unnamed

/**
 * The default placement of a DivKit pager indicator's items (DivKit: com.yandex.div2.DivDefaultIndicatorItemPlacement),
 * as DivSize holds it: the space between the items' centres.
 */
class DefaultSizeValue(@JvmField val spaceBetweenCenters: DivFixedSize = DivFixedSize(value = Expression.constant(15L)))
