/*
 * Describes one animation whose settings are resolvable expressions, plus two optional action
 * lists and a variable name. isEquivalent compares two transitions by evaluating each expression
 * against its own resolver. hash() builds a sum of member hashes once and caches it. JSON reading
 * and writing both go through the parser that ServiceLocator supplies, so this class holds no
 * parsing logic of its own.
 */
package unnamed

import unnamed.AnimatorBase as MediaItem
import org.json.JSONObject

class AnimationTransition(
    override val cast: List<Action2>?,
    override val direction: Expression<Direction2>,
    override val duration: Expression<Long>,
    override val reviews: List<Action2>?,
    @JvmField val endValue: Expression<Int>,
    override val id: String,
    override val interpolator: Expression<Interpolator2>,
    override val repeatCount: RepeatCount,
    override val startDelay: Expression<Long>,
    @JvmField val startValue: Expression<Int>?,
    val variableName: String
) : DivSerializable, Hashable, MediaItem {

    /**
     * Returns false for a null tv. Each list field matches only when both sides are null, or when
     * both have the same size and every pair, taken by index, is equalsResolved. For example, a
     * two-item cast never matches a three-item one. Scalar fields match on their evaluated values,
     * so two different expressions that resolve to the same value still count as equal. A
     * startValue that is null on both sides also matches.
     */
    fun isEquivalent(tv: AnimationTransition?, resolver: Resolver, otherResolver: Resolver): Boolean = tv?.let { other ->
        (cast?.let { actions ->
            other.cast?.takeIf { actions.size == it.size }?.let { otherActions ->
                actions.asSequence().withIndex()
                    .all { (i, t) -> t.equalsResolved(otherActions[i], resolver, otherResolver) }
            } ?: false
        } ?: (other.cast == null)) &&
                (direction.evaluate(resolver) == other.direction.evaluate(otherResolver)) &&
                (duration.evaluate(resolver) == other.duration.evaluate(otherResolver)) &&
                (reviews?.let { actions ->
                    other.reviews?.takeIf { actions.size == it.size }?.let { otherActions ->
                        actions.asSequence().withIndex()
                            .all { (i, t) -> t.equalsResolved(otherActions[i], resolver, otherResolver) }
                    } ?: false
                } ?: (other.reviews == null)) &&
                (endValue.evaluate(resolver) == other.endValue.evaluate(otherResolver)) &&
                (id == other.id) &&
                (interpolator.evaluate(resolver) == other.interpolator.evaluate(otherResolver)) &&
                repeatCount.equalsResolved(other.repeatCount, resolver, otherResolver) &&
                (startDelay.evaluate(resolver) == other.startDelay.evaluate(otherResolver)) &&
                (startValue?.evaluate(resolver) == other.startValue?.evaluate(otherResolver)) &&
                (variableName == other.variableName)
    } ?: false

    /**
     * Null until the first hash() call, then returned on every later call; all inputs are vals, so
     * the cached sum is computed once.
     */
    private var cachedHashCode: Int? = null

    override fun hash(): Int {
        cachedHashCode?.let { return it }
        // Null lists and a null startValue add 0, and each list adds the sum of its items' hashes,
        // so reordering a list's items gives the same total; Int addition wraps silently on
        // overflow.
        val hash = AnimationTransition::class.hashCode() + (cast?.sumOf { it.hash() } ?: 0) +
                direction.hashCode() + duration.hashCode() + (reviews?.sumOf { it.hash() } ?: 0) +
                endValue.hashCode() + id.hashCode() + interpolator.hashCode() + repeatCount.hash() + startDelay.hashCode() +
                (startValue?.hashCode() ?: 0) + variableName.hashCode()

        cachedHashCode = hash
        return hash
    }

    companion object {
        private val DEFAULT_DIRECTION: Expression<Direction2> =
            Expression.constant(Direction2.NORMAL)
        private val DEFAULT_INTERPOLATOR: Expression<Interpolator2> =
            Expression.constant(Interpolator2.LINEAR)
        private val DEFAULT_REPEAT_COUNT: RepeatCount.FixedRepeatCount =
            RepeatCount.FixedRepeatCount(IntegerValue2(Expression.constant(1L)))
        private val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)
        /**
         * Adapts fromJson to a two-argument function value with the same behaviour.
         */
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, AnimationTransition> = { env, it ->
            fromJson(env, it)
        }

        /**
         * Fetches the parser from the service component on every call and returns whatever it
         * deserializes; any parsing failure comes from that parser.
         */
        fun fromJson(env: ParsingEnvironment, json: JSONObject): AnimationTransition {
            val w = ServiceLocator.component().animationTransitionParser().value
            return w.deserialize(env, json)
        }
    }

    /**
     * Mirrors fromJson through the same parser, passing the context from ServiceLocator along with
     * this instance.
     */
    override fun toJson(): JSONObject {
        val v = ServiceLocator.component().animationTransitionParser().value
        return v.serialize(
            ServiceLocator.context(), this
        )
    }


}
