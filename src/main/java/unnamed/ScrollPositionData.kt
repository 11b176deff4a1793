package unnamed

/** A "scroll to" action (DivKit's DivActionScrollTo): the pager's id, where to go and whether to animate. */
class ScrollPositionData(
    @JvmField val id: Expression<String>,
    @JvmField val position: PositionValue,
    @JvmField val animated: Expression<Boolean>,
)
