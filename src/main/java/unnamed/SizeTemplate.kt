/*
 * Template that holds a size's unit and value, each as a field of expressions. toJson hands
 * serialization to the template serializer and context obtained from ServiceLocator. The companion
 * keeps a constant DP expression as the default unit, and a creator function that takes a parsing
 * environment and JSON.
 */
package unnamed

import org.json.JSONObject

class SizeTemplate(
    @JvmField val unit: Field<Expression<DensityUnit>>,
    @JvmField val value: Field<Expression<Long>>
) : DivSerializable, TypedSerializer<ResolvedSizeTemplate> {

    constructor(env: ParsingEnvironment, parent: SizeTemplate? = null, async: Boolean = false, json: JSONObject) :
        this(Field.empty(false), Field.empty(false)) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.instance().templates().value.serialize(ServiceLocator.context(), this)
    }

    companion object {

        private val DEFAULT_UNIT = Expression.constant(DensityUnit.DP)

        private val CREATOR: Function2<ParsingEnvironment, JSONObject, SizeTemplate> = { env: ParsingEnvironment, json: JSONObject ->
            SizeTemplate(env, json = json)
        }
    }
}
