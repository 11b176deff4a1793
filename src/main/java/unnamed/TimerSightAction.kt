package unnamed

/** A DivKit visibility action (DivKit: DivVisibilityAction): runs once its block has been seen for [duration] ms. */
class TimerSightAction(@JvmField val duration: Expression<Long>) : SightAction
