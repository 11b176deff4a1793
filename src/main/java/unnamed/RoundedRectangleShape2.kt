/*
 * Describes a rounded-rectangle shape with optional spacing and stroke, a corner radius that
 * defaults to 5, and a height and width that each default to 10. JSON conversion in both
 * directions goes through the shared parserComponent's rounded-rectangle parser. Equivalence
 * checks resolve expressions against two resolvers, and the hash is computed once and then cached.
 */
package unnamed

import org.json.JSONObject

class RoundedRectangleShape2 (

    @JvmField val spacing: Expression<Int>? = null,

    @JvmField val cornerRadius: DivFixedSize = defaultCornerRadius,

    @JvmField val itemHeight: DivFixedSize = defaultItemHeight,

    @JvmField val itemWidth: DivFixedSize = defaultItemWidth,

    @JvmField val stroke: Stroke? = null,

    ) : JsonEncodable, Hashable {

    private var hashCache: Int? = null

    /**
     * Spacing is resolved with each side's own resolver before the values are compared. The
     * strokes match when both are null or when this stroke reports equivalence, so a null stroke
     * here against a non-null one there gives false.
     */
    fun isEquivalentTo(hd: RoundedRectangleShape2?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
            if (hd == null) return false

            val spacing = spacing?.resolve(resolver)
            val spacinghd = hd.spacing?.resolve(otherResolver)

            return spacing == spacinghd &&
                   cornerRadius.isEquivalentTo(hd.cornerRadius, resolver, otherResolver) &&
                   itemHeight.isEquivalentTo(hd.itemHeight, resolver, otherResolver) &&
                   itemWidth.isEquivalentTo(hd.itemWidth, resolver, otherResolver) &&
                   (stroke?.isEquivalentTo(hd.stroke, resolver, otherResolver) ?: (hd.stroke == null))

    }

    override fun hash(): Int {
        val currentHash = hashCache
        if (currentHash != null) {
            return currentHash
        }

        // Adds the class hash to each field's hash, with null spacing and stroke counting as 0.
        // Spacing contributes its expression hashCode, not a resolved value. The Int sum can wrap
        // on overflow.
        var _hash = RoundedRectangleShape2::class.hashCode()
        _hash += spacing?.hashCode() ?: 0
        _hash += cornerRadius.hash()
        _hash += itemHeight.hash()
        _hash += itemWidth.hash()
        _hash += stroke?.hash() ?: 0

        hashCache = _hash
        return _hash
    }

    override fun toJson(): JSONObject {
        return parserComponent.roundedRectangleShapeJsonParser.value.serialize(parsingContext, this)
    }

    companion object {

        private val defaultCornerRadius = DivFixedSize(value = Expression.constant(5L))
        private val defaultItemHeight = DivFixedSize(value = Expression.constant(10L))
        private val defaultItemWidth = DivFixedSize(value = Expression.constant(10L))

        private val CREATOR: (ParsingEnvironment, JSONObject) -> RoundedRectangleShape2 = { env, it -> RoundedRectangleShape2.fromJson(env, it) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): RoundedRectangleShape2 =
            parserComponent.roundedRectangleShapeJsonParser.value.deserialize(env, json)
    }
}
