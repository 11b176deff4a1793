package unnamed

/** DivKit's edge insets (DivKit: com.yandex.div2.DivEdgeInsets): the four sides. */
class EdgeInsets(
    @JvmField val left: Expression<Long> = Expression.constant(0L),
    @JvmField val top: Expression<Long> = Expression.constant(0L),
    @JvmField val right: Expression<Long> = Expression.constant(0L),
    @JvmField val bottom: Expression<Long> = Expression.constant(0L),
)
