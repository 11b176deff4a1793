/*
 * Returns the duration expression for timer and disappear sight actions. Any other type triggers
 * KAssert.fail and then falls back to constant 0.
 */
package unnamed

fun SightAction.getDuration(): Expression<Long> {
    return when (this) {
        is TimerSightAction -> duration
        is DisappearSightAction -> duration
        else -> {
            KAssert.fail { "Trying to get duration field for unsupported DivSightAction class" }
            Expression.constant(0L)
        }
    }
}
