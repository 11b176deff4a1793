/*
 * Declares the read-only properties of a variable animator; most values are expressions resolved
 * later, and the two action lists may be null.
 */
package unnamed

/**
 * DivKit's base of variable animators (com.yandex.div2.DivAnimator) under the names AnimationTransition overrides;
 * the built MediaItem is the same interface under other names. AnimationTransition names it through an import.
 */
interface AnimatorBase {
    val id: String
    val cast: List<Action2>?
    val direction: Expression<Direction2>
    val duration: Expression<Long>
    val reviews: List<Action2>?
    val interpolator: Expression<Interpolator2>
    val repeatCount: RepeatCount
    val startDelay: Expression<Long>
}
