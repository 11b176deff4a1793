/*
 * Holds a unit expression and a value expression, and serializes itself by casting the serializer
 * obtained from ServiceLocator and passing it the located context. The JSON-parsing constructor
 * always throws, so it cannot build instances.
 */
package unnamed

import org.json.JSONObject

class UnitValueTemplate(@JvmField val unit: IntegerExpression<Expression<DensityUnit>>, @JvmField val value: IntegerExpression<Expression<Long>>) : JSONSerializable, TemplateJSONSerializer<UnitValue> {

    constructor(env: ParsingEnvironment, parent: UnitValueTemplate? = null, topLevel: Boolean = false, json: JSONObject) :
            this(IntegerExpression.empty(false), IntegerExpression.empty(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun toJson(): JSONObject =
            (ServiceLocator.component().unitValueTemplateSerializer().value as Serializers.UnitValueTemplateSerializer)
                    .serialize(ServiceLocator.context(), this)

    companion object {
        private val DEFAULT_UNIT = Expression.constant(DensityUnit.DP)
        // CREATOR calls the throwing constructor, so invoking it always throws
        // UnsupportedOperationException.
        private val CREATOR: (ParsingEnvironment, JSONObject) -> UnitValueTemplate =
                { env, it -> UnitValueTemplate(env, json = it) }
    }
}
