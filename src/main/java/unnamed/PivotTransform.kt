/*
 * Describes a pivot point with an optional rotation and compares two instances by resolving their
 * expressions. Its hash is cached, and JSON conversion is delegated to a parser obtained from
 * ServiceLocator. Both pivots default to a fixed 50.0.
 */
package unnamed

import org.json.JSONObject

class PivotTransform(
    @JvmField val pivotX: PivotValue = DEFAULT_PIVOT_X,
    @JvmField val pivotY: PivotValue = DEFAULT_PIVOT_Y,
    @JvmField val rotation: Expression<Double>? = null,
) : DivSerializable, Hashable {
    /**
     * Filled on the first hash() call and never cleared, so every later call returns that same
     * value.
     */
    private var cachedHash: Int? = null

    /**
     * Pivots are compared through isEquivalentTo, then rotations are evaluated, each with its own
     * side's resolver. Two absent rotations both give null and therefore count as equal.
     */
    fun isEquivalent(other: PivotTransform?, resolver: Resolver, otherResolver: Resolver): Boolean {
        var equivalent = false
        if (other == null) {
            return false
        }
        if (pivotX.isEquivalentTo(other.pivotX, resolver, otherResolver) &&
            pivotY.isEquivalentTo(other.pivotY, resolver, otherResolver)
        ) {
            val ownRotation = rotation
            val ownValue = ownRotation?.evaluate(resolver)
            val otherRotation = other.rotation
            if (ownValue == otherRotation?.evaluate(otherResolver)) {
                equivalent = true
            }
        }
        return equivalent
    }

    override
    fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        // Sums the class hash, both pivot hashes and the rotation expression's hashCode, using 0
        // when there is no rotation.
        val i = PivotTransform::class.hashCode() + pivotX.hash() + pivotY.hash()
        val ownRotation = rotation
        val i1 = i + (ownRotation?.hashCode() ?: 0)
        cachedHash = i1
        return i1
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getInstance().getPivotTransformParser().value.serialize(ServiceLocator.getJsonContext(), this)
    }

    companion object {
        private val DEFAULT_PIVOT_X: PivotValue.Fixed = PivotValue.Fixed(FixedValue(Expression.constant(50.0)))
        private val DEFAULT_PIVOT_Y: PivotValue.Fixed = PivotValue.Fixed(FixedValue(Expression.constant(50.0)))
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, PivotTransform> = { env: ParsingEnvironment, json: JSONObject ->
            fromJson(env, json)
        }

        fun fromJson(
            env: ParsingEnvironment,
            json: JSONObject,
        ): PivotTransform {
            return ServiceLocator.getInstance()
                .getPivotTransformParser()
                .value
                .parse(env, json)
        }
    }
}
