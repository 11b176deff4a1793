/*
 * Wraps a string expression. Two values are compared by their evaluated strings, while hashing
 * uses the expression object itself. JSON in both directions goes through the string value
 * serializer from ServiceLocator.
 */
package unnamed

import org.json.JSONObject

class StringValue(
    @JvmField val pattern: Expression<String>
) : DivSerializable, Hashable {

    private var cachedHash: Int? = null

    fun isSameAs(other: StringValue?, resolver: Resolver, otherResolver: Resolver): Boolean {
        // Each pattern is evaluated with its own resolver, so different expressions that produce
        // equal strings count as the same.
        return other != null &&
            pattern.evaluate(resolver) == other.pattern.evaluate(otherResolver)
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        // Hashing uses the expression's hashCode rather than its evaluated string, so two values
        // can be isSameAs yet hash differently.
        val result = StringValue::class.hashCode() + pattern.hashCode()
        cachedHash = result
        return result
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.parserComponent().stringValueSerializer().value.serialize(ServiceLocator.parsingContext(), this)
    }

    companion object Companion {

        private val parser: Function2<ParsingEnvironment, JSONObject, StringValue> = { env, it ->
            StringValue.fromJson(env, it)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): StringValue {
            return ServiceLocator.parserComponent().stringValueSerializer().value.deserialize(env, json)
        }
    }
}
