/*
 * A field-less JSON-mappable entity. Serialization in both directions goes through the entity
 * parser taken from ServiceLocator, and every instance shares one hash value.
 */
package unnamed

import org.json.JSONObject

class JsonEntity2 : JsonEncodable, Hashable {

    private var _hash: Int? = null
    /**
     * Computed once from the class object's hashCode and cached, so all instances report the same
     * value.
     */
    val hash: Int
        get() {
            _hash?.let { return it }
            val result = JsonEntity2::class.hashCode()
            _hash = result
            return result
        }

    /**
     * Any non-null other matches, because there are no fields to compare. Both resolvers go
     * unused.
     */
    fun matches(other: JsonEntity2?, resolver: Resolver, otherResolver: Resolver): Boolean =
        other != null

    override fun toJson(): JSONObject {
        val jsonEntityParser = ServiceLocator.component.entityParser.value
        return jsonEntityParser.serialize(ServiceLocator.parsingContext, this)
    }

    companion object {
        private val PARSER: (ParsingEnvironment, JSONObject) -> JsonEntity2 = { env, it -> fromJson(env, it) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): JsonEntity2 {
            val jsonEntityParser = ServiceLocator.component.entityParser.value
            return jsonEntityParser.deserialize(env, json)
        }
    }
}
