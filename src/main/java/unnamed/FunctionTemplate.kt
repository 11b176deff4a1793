/*
 * Represents a template that carries no fields. JSON conversion goes through the shared function
 * template parser, and its hash is the class's hashCode, computed on the first call and cached in
 * cachedHash.
 */
package unnamed

import org.json.JSONObject

class FunctionTemplate : JsonEncodable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int {
        val h = cachedHash

        if (h != null) {
            return h
        }

        // Every instance hashes to the same value, since no fields contribute.
        val i = FunctionTemplate::class.hashCode()
        cachedHash = i

        return i
    }

    override fun toJson(): JSONObject {
        return parserComponent.functionTemplateParser.value.serialize(parsingContext, this)
    }

    fun isEquivalentTo(other: FunctionTemplate?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) {
            return false
        }

        return true
    }

    companion object FunctionParser {
        fun parse(env: ParsingEnvironment, json: JSONObject): FunctionTemplate {
            return parserComponent.functionTemplateParser.value.deserialize(env, json)
        }

        private val CREATOR: (ParsingEnvironment, JSONObject) -> FunctionTemplate = { env, it -> parse(env, it) }

    }

}
