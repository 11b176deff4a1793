/*
 * Wraps one pattern field and sends its JSON output to the patternTemplateSerializer taken from
 * ServiceLocator. The JSON constructor builds an empty field and then always throws, so CREATOR,
 * which calls it, never returns a template.
 */
package unnamed

import org.json.JSONObject

class PatternTemplate(@JvmField val pattern: Field<Expression<String>>) : DivSerializable, TypedSerializer<StringValue> {

    constructor(
        env: ParsingEnvironment,
        parent: PatternTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(Field.empty(false)) {
        // Delegating to the primary constructor runs first, so the exception comes after an empty,
        // non-overridable field has been built.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun toJson(): JSONObject = ServiceLocator.getComponent().patternTemplateSerializer.value.serialize(ServiceLocator.getParsingEnvironment(), this)

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> PatternTemplate = { env, json ->
            PatternTemplate(env, json = json)
        }
    }
}
