/*
 * Represents a transition with no properties of its own; matching, hashing and JSON conversion are
 * kept trivial or handed to shared parser components.
 */
package unnamed

import org.json.JSONObject

class DivTransition : Hashable, DivSerializable {
    private var cachedHash: Int? = null

    // This type carries no properties, so any non-null instance matches.
    fun matches(other: DivTransition?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        return other != null
    }

    override fun hash(): Int {
        // The hash is computed once and cached; it depends only on the class, so every instance
        // hashes the same.
        cachedHash?.let { return it }
        val result = DivTransition::class.hashCode()
        cachedHash = result
        return result
    }

    override fun toJson(): JSONObject {
        // Serialization and fromJson both go through divTransitionParser, keeping the JSON shape
        // defined in one place.
        return parserComponent.divTransitionParser.value.serialize(parsingContext, this)
    }

    companion object {
        private val creator = { env: ParsingEnvironment, it: JSONObject -> fromJson(env, it) }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): DivTransition {
            return parserComponent.divTransitionParser.value.parse(env, json)
        }
    }
}
