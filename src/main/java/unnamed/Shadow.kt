/*
 * Shadow settings: an optional alpha expression, a radius that defaults to a fixed size of 10, and
 * an optional offset. Two shadows are compared after evaluation, and the hash is computed once and
 * cached. It is read from and written to JSON through the shadowParser obtained from
 * ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class Shadow(alpha: Expression<Int>? = null, @JvmField val radius: DivFixedSize = DEFAULT_RADIUS, offset: Offset? = null) :
    Hashable, DivSerializable {

    @JvmField val alpha: Expression<Int>?
    @JvmField val offset: Offset?
    private var cachedHash: Int? = null

    init {
        this.alpha = alpha
        this.offset = offset
    }

    /**
     * Alphas match when both evaluate to the same number or both are absent, and radii are
     * compared with their own isEquivalentTo. Offsets match when this offset is equivalent to the
     * other's, or when both are null; a null offset here against a present one fails.
     */
    fun isEquivalentTo(other: Shadow?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if(other == null)
            return false

        val alpha = this.alpha?.evaluate(resolver)
        val alpha2 = other.alpha?.evaluate(otherResolver)
        if(alpha == alpha2 && radius.isEquivalentTo(other.radius, resolver, otherResolver)) {
            return this.offset?.isEquivalentTo(other.offset, resolver, otherResolver) ?: (other.offset == null)
        }
        return false
    }

    /**
     * A missing alpha or offset adds 0; radius and offset add their own hash() results rather than
     * hashCode. The sum is computed once and kept in cachedHash.
     */
    override fun hash(): Int {
        cachedHash?.also {
            return it
        }
        var result =
            Shadow::class.hashCode() + (alpha?.hashCode() ?: 0) + radius.hash() + (offset?.hash() ?: 0)
        cachedHash = result
        return result
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.instance().shadowParser().value.toJson(
            ServiceLocator.context,
            this
        )
    }

    companion object {
        private val DEFAULT_RADIUS = DivFixedSize(value = ExpressionFactory.constant(10L))

        private val CREATOR: Function2<ParsingEnvironment, JSONObject, Shadow> = ShadowCreator

        fun fromJson(env: ParsingEnvironment, json: JSONObject): Shadow {
            return ServiceLocator.instance().shadowParser().value.parse(env, json)
        }
    }
}
