package unnamed

/** A DivKit transition of a view's bounds (DivKit: com.yandex.div2.DivChangeBoundsTransitionTemplate): its timing. */
class ChangeBoundsTemplate(
    @JvmField val duration: Expression<Long> = Expression.constant(200L),
    @JvmField val interpolator: Expression<Interpolator2> = Expression.constant(Interpolator2.EASE_IN_OUT),
    @JvmField val startDelay: Expression<Long> = Expression.constant(0L),
)
