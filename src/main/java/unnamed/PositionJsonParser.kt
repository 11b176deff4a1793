/*
 * Converts JSON objects to PositionValue variants and back, choosing the branch from the "type"
 * field. parseValue reads "type" and passes the whole object to the matching template parser held
 * by the component. The result is then wrapped in the corresponding PositionValue subclass.
 * Unrecognized types are looked up among the context's templates as a custom template, and if none
 * is found the parse fails. Serialization picks the parser from the value's subclass.
 */
package unnamed

import org.json.JSONObject
import unnamed.JsonObjectParser as Resolver2
import unnamed.NullableValueSerializer as JsonSerializer

class PositionJsonParser(
        private val component: DivParsingComponent
) : Resolver2<PositionValue, JSONObject>, JsonSerializer<PositionValue> {
    override fun parse(context: ParsingEnvironment, data: JSONObject): PositionValue {
        return parseValue(context, data)
    }

    override fun serialize(context: ParsingEnvironment, value: PositionValue?): JSONObject {
        // A null value throws NullPointerException here, so callers must pass a non-null value.
        return serializeValue(context, value!!)
    }

    fun parseValue(context: ParsingEnvironment, data: JSONObject): PositionValue {
        val type = JsonParsers.readString(context, data, "type")
        return when (type) {
            "offset" -> PositionValue.OffsetValue(component.PositionOffsetJsonTemplateParser.value.deserialize(context, data))
            "end" -> PositionValue.EndValue(component.PositionEndJsonTemplateParser.value.deserialize(context, data))
            "index" -> PositionValue.IndexValue(component.PositionIndexJsonTemplateParser.value.deserialize(context, data))
            "start" -> PositionValue.StartValue(component.PositionStartJsonTemplateParser.value.deserialize(context, data))
            else -> {
                // Unknown type: fall back to a registered custom template
                val customTemplate = (context.templates.get(type, data) as? CustomTemplate<*>)
                // If the type names no template, or names one that is not a CustomTemplate, a
                // parsing error naming the unexpected type is thrown.
                if (customTemplate != null) {
                    unnamed.CustomTemplateResolver.value.resolve(context, customTemplate, data)
                } else {
                    throw ParsingErrors.unexpectedType(data, "type", type)
                }
            }
        }
    }

    /**
     * This when has no else, so it must cover every PositionValue variant, and adding a variant
     * requires a new branch here.
     */
    fun serializeValue(context: ParsingEnvironment, value: PositionValue): JSONObject = when (value) {
        is PositionValue.OffsetValue -> component.PositionOffsetJsonTemplateParser.value.serialize(context, value.value)
        is PositionValue.IndexValue -> component.PositionIndexJsonTemplateParser.value.serialize(context, value.value)
        is PositionValue.StartValue -> component.PositionStartJsonTemplateParser.value.serialize(context, value.value)
        is PositionValue.EndValue -> component.PositionEndJsonTemplateParser.value.serialize(context, value.value)
    }
}
