package unnamed

/** A DivKit disappear action (DivKit: DivDisappearAction): runs once its block has been out of sight for [duration] ms. */
class DisappearSightAction(@JvmField val duration: Expression<Long>) : SightAction
