/*
 * Holds five expression fields for a rounded-rectangle shape template and serializes itself with a
 * serializer obtained from the service locator. The parsing constructor, and the CREATOR that
 * calls it, both end by throwing, so usable instances come only from the primary constructor.
 */
package unnamed

import org.json.JSONObject

class DivRoundedRectangleShapeTemplate(
    @JvmField val backgroundColor: ExpressionField<Expression<Int>>,
    @JvmField val cornerRadius: ExpressionField<UnitValueTemplate>,
    @JvmField val itemHeight: ExpressionField<UnitValueTemplate>,
    @JvmField val itemWidth: ExpressionField<UnitValueTemplate>,
    @JvmField val stroke: ExpressionField<DivStroke>
) : DivSerializable, TypedSerializer<RoundedRectangleShape2> {

    override fun toJson(): JSONObject {
        // Reads the serializer through value on each call and passes the locator's context along
        // with this template.
        return ServiceLocator.instance().roundedRectangleShapeSerializer().value.serialize(ServiceLocator.context(), this)
    }

    constructor(
        env: ParsingEnvironment,
        parent: DivRoundedRectangleShapeTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(
        ExpressionField.nullField(false),
        ExpressionField.nullField(false),
        ExpressionField.nullField(false),
        ExpressionField.nullField(false),
        ExpressionField.nullField(false)
    ) {
        // Runs after the delegated call has built all-null fields, so every call, including one
        // through CREATOR, ends with this exception.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, DivRoundedRectangleShapeTemplate> = { env, it -> DivRoundedRectangleShapeTemplate(env, json = it) }

        private val DEFAULT_ITEM_WIDTH = DivFixedSize(value = Expression.constant(5L))

        private val DEFAULT_ITEM_HEIGHT = DivFixedSize(value = Expression.constant(10L))

        private val DEFAULT_CORNER_RADIUS = DivFixedSize(value = Expression.constant(10L))
    }
}
