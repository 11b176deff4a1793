/*
 * Holds two expression fields and serializes itself to JSON by passing itself, with a JSON context
 * from ServiceLocator, to a serializer from the same locator. The JSON-based constructor, and the
 * CREATOR factory that calls it, end by throwing UnsupportedOperationException.
 */
package unnamed

import org.json.JSONObject

class NameValueTemplate(
    @JvmField
    val name: IntegerExpression<String>,
    @JvmField
    val value: IntegerExpression<Int>,
) : DivSerializable, TypedSerializer<ColorValue> {

    public constructor(
        env: ParsingEnvironment,
        parent: NameValueTemplate? = null,
        required: Boolean = false,
        json: JSONObject,
    ) : this(
        IntegerExpression.empty(false),
        IntegerExpression.empty(false),
    ) {
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    public companion object {
        private val CREATOR: Function2<ParsingEnvironment, JSONObject, NameValueTemplate> = { env , json ->
            NameValueTemplate(env = env, json = json)
        }
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.component().colorValueSerializer.value.serialize(ServiceLocator.jsonContext(), this)
    }
}
