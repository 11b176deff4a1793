/*
 * Eases page-turn progress quadratically: input 0.5 gives 1 − 0.5 × 0.5 = 0.75, so motion slows
 * toward the end.
 */
package unnamed

import android.view.animation.Interpolator

/** The stories pager's page turn: quick start, gentle stop (a quadratic ease-out). */
class StoryInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}
