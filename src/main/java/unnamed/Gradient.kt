/*
 * Models a gradient as an angle plus either explicit colour stops, a plain colour list, or both,
 * with every value held as an Expression resolved later. Equivalence checks evaluate each side
 * with its own Resolver, while hashing works on the expression objects themselves and is cached
 * after the first call. JSON conversion in both directions goes through parsers obtained from
 * ServiceLocator.
 */
package unnamed

import org.json.JSONObject

/**
 * angle defaults to the shared constant 0 expression; stops and colors may both be null.
 */
class Gradient(
    @JvmField
    val angle: Expression<Long> = DEFAULT_ANGLE,
    @JvmField
    val stops: List<GradientStop>? = null,
    @JvmField
    val colors: ListExpression<Int>? = null) : JsonEncodable, Hashable {
    class GradientStop(
        @JvmField
        val color: Expression<Int>,
        @JvmField
        val position: Expression<Double>) : JsonEncodable, Hashable {

        private var cachedHash: Int? = null
        /**
         * Each stop is evaluated with its own resolver, so two different expressions that resolve
         * to the same colour and position count as equivalent.
         */
        fun isEquivalentTo(other: GradientStop?, resolver: Resolver, otherResolver: Resolver): Boolean {
            if (other == null) return false
            return color.evaluate(resolver) == other.color.evaluate(otherResolver) && position.evaluate(resolver) == other.position.evaluate(otherResolver)
        }

        /**
         * The first result is stored in cachedHash and returned on later calls; it sums expression
         * hashCodes, not evaluated values.
         */
        override fun computeHash(): Int {
            cachedHash?.let { return it }
            return GradientStop::class.hashCode()
                    .plus(color.hashCode())
                    .plus(position.hashCode()).also {
                        cachedHash = it
                    }
        }
        override fun toJson() = ServiceLocator.component().gradientStopParser().value.serialize(ServiceLocator.parsingContext(), this)
        companion object {
            // Kept for parsing by reference; delegates to fromJson
            private val CREATOR: (ParsingEnvironment, JSONObject) -> GradientStop = { env, it -> fromJson(env, it) }

            fun fromJson(env: ParsingEnvironment, json: JSONObject): GradientStop =
                ServiceLocator.component().gradientStopParser().value.deserialize(env, json)
        }

    }

    private var cachedHash: Int? = null
    /**
     * Stops are compared pairwise in order, so [red at 0, blue at 1] against [red at 0] fails on
     * size 2 versus 1, and a null list on one side matches only a null list on the other.
     */
    fun isEquivalentTo(other: Gradient?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) return false
        if (angle.evaluate(resolver) != other.angle.evaluate(otherResolver)) return false
        val stops = this.stops
        if (stops != null) {
            val otherStops = other.stops ?: return false
            if ((stops.size) != (otherStops.size)) return false
            // Because forEachIndexed is inline, return false leaves isEquivalentTo itself at the
            // first stop that differs.
            stops.forEachIndexed { index, gradientStop ->
                if (!gradientStop.isEquivalentTo(otherStops[index], resolver, otherResolver)) return false
            }
        } else if (other.stops != null) return false
        val colors = this.colors
        val colorsGet = colors?.evaluate(resolver)
        if (colors != null && colorsGet != null) {
            // If this gradient has colours but the other's list is null or evaluates to null, the
            // gradients differ.
            val otherColors = other.colors?.evaluate(otherResolver) ?: return false
            if ((colorsGet.size) != (otherColors.size)) return false
            colorsGet.forEachIndexed { index, color ->
                if (color != otherColors[index]) return false
            }
        } else if (other.colors != null) return false
        return true
    }

    override fun computeHash(): Int {
        cachedHash?.let { return it }
        // Stop hashes are summed, so stops A, B and B, A give the same hash even though
        // isEquivalentTo treats them as different.
        return Gradient::class.hashCode()
                .plus(angle.hashCode())
                .plus(stops?.sumBy(GradientStop::computeHash) ?: 0)
                .plus(colors?.hashCode() ?: 0).also {
                    cachedHash = it
                }
    }


override fun toJson(): JSONObject {
    return ServiceLocator.component().gradientParser().value.serialize(ServiceLocator.parsingContext(), this)
}

companion object {
    /**
     * One constant 0 expression is shared by every Gradient built without an angle.
     */
    private val DEFAULT_ANGLE = Expression.constant(0L)
    // Kept for parsing by reference; delegates to fromJson
    private val CREATOR: (ParsingEnvironment, JSONObject) -> Gradient = { env, it -> fromJson(env, it) }

    fun fromJson(env: ParsingEnvironment, json: JSONObject): Gradient =
        ServiceLocator.component().gradientParser().value.deserialize(env, json)
}

}
