/*
 * Describes a named function with ordered typed arguments, a text body and a return type, and
 * converts to and from JSON through the shared function parser. matches compares two declarations,
 * and computeHash gives a cached hash built from the same fields.
 */
package unnamed

import org.json.JSONObject

class FunctionDeclaration(
    /**
     * Ordered list of arguments.
     */
    @JvmField val arguments: List<FunctionArgument>,
    /**
     * Body of the function.
     */
    @JvmField val body: String,
    /**
     * Name of the function.
     */
    @JvmField val name: String,
    /**
     * Return type of the function.
     */
    @JvmField val returnType: FunctionReturnType
) : JsonEncodable, Hashable {
    /**
     * Arguments are compared pairwise in order, each side with its own resolver. A null other, or
     * one with a different argument count, never matches.
     */
    fun matches(other: FunctionDeclaration?, resolver: Resolver, otherResolver: Resolver) = if (other == null) {
        false
    } else arguments.size == other.arguments.size && arguments.foldIndexed(true) { index, acc, arg -> acc && arg.matches(other.arguments[index], resolver, otherResolver) } && body == other.body && name == other.name && returnType == other.returnType
    private var cachedHash: Int? = null

    override fun computeHash(): Int {
        return cachedHash ?: run {
            // Argument hashes are summed, so this part does not depend on argument order; each
            // field's hash is then added.
            var result = FunctionDeclaration::class.hashCode() + arguments.sumBy { it.computeHash() }
            result = result + body.hashCode()
            result = result + name.hashCode()
            result = result + returnType.hashCode()
            // Cached after the first call and reused afterwards.
            cachedHash = result
            result
        }
    }

    companion object {
        /** Creator function for FunctionDeclaration class. */
        private val CREATOR = { env: ParsingEnvironment, json: JSONObject ->
            fromJson(env, json)
        }

        /** Helper function for constructing FunctionDeclaration from jsonObject. */
        fun fromJson(env: ParsingEnvironment, json: JSONObject): FunctionDeclaration =
            ServiceLocator.parserComponent().functionParser.value
                .parse(env, json)
    }

    override fun toJson(): JSONObject =
        ServiceLocator.parserComponent().functionParser.value
            .serialize(ServiceLocator.parsingContext(), this)
}
