/*
 * Template holding a name field and a boolean value field. toJson fetches the shared template
 * parser and parsing context from ServiceLocator and serializes itself with them.
 */
package unnamed

import org.json.JSONObject

class NamedBooleanTemplate(
    @JvmField val name: Field<String>,
    @JvmField val value: Field<Boolean>
) : JsonSerializable, JsonTemplate<NamedBoolean> {

    override fun toJson(): JSONObject {
        val embeddedParser = ServiceLocator.component().namedBooleanTemplateParser.value
        val jsonParseValue = ServiceLocator.parsingContext()
        return embeddedParser.serialize(jsonParseValue, this)
    }

    constructor(
        env : ParsingEnvironment, defaultTemplate : NamedBooleanTemplate? = null,
        few : Boolean = false, json : JSONObject
    ) : this(Field.nullField(false), Field.nullField(false)) {
        // The delegation to the primary constructor with null fields runs first, then this throws,
        // so this constructor never returns an instance.
        throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> NamedBooleanTemplate =
            { env, it -> NamedBooleanTemplate(env, json = it) }
    }
}
