/*
 * Converts between typed Value variants and their JSON form by sending each type name to the
 * matching parser in the ProviderRegistry. Parsing reads the object's type field, lets a template
 * registered under that name supply the real type and base content, and throws on unknown types.
 * Serialization picks the parser from the Value subclass. parse and serialize are the untyped
 * entry points and cast their input, so they need a JSONObject and a Value respectively.
 */
package unnamed

import org.json.JSONObject

internal class ValueParser(private val component: ProviderRegistry) :
    TemplateDeserializer<Value>, JsonSerializer<Value> {
    override fun parse(componentContext: ParsingContext, value: Any): Value {
        return parseValue(componentContext, value as JSONObject)
    }

    override fun serialize(componentContext: ParsingContext, value: Any): Any {
        return serializeValue(componentContext, value as Value)
    }

    fun parseValue(context: ParsingContext, data: JSONObject): Value {
        val type = readString(context, data, "type")
        // A template's own type wins over the raw name. For example, type "myColor" naming a
        // template whose type() is "color" is parsed by colorParser, with that template's content
        // as the base. With no template, "color" is used directly.
        val templateValue = context.templates[type] as? Value
        val resolvedType = templateValue?.type() ?: type
        // Each branch casts the template content to its parser's template type. A missing template
        // passes null, while content of another type throws ClassCastException.
        when (resolvedType) {
            "array" -> return Value.ArrayItem(
                component.arrayParser.value.deserialize(
                    context,
                    templateValue?.content() as ArrayValue?,
                    data
                )
            )
            "boolean" -> return Value.BooleanItem(
                component.booleanParser.value.deserialize(
                    context,
                    templateValue?.content() as BooleanValue?,
                    data
                )
            )
            "color" -> return Value.ColorItem(
                component.colorParser.value.deserialize(
                    context,
                    templateValue?.content() as ColorValue?,
                    data
                )
            )
            "dict" -> return Value.Dict(
                component.dictParser.value.deserialize(
                    context,
                    templateValue?.content() as DictTemplateValue?,
                    data
                )
            )
            "integer" -> return Value.IntegerItem(
                component.integerParser.value.deserialize(
                    context,
                    templateValue?.content() as IntegerValue?,
                    data
                )
            )
            "number" -> return Value.Number(
                component.numberParser.value.deserialize(
                    context,
                    templateValue?.content() as NumberTemplateValue?,
                    data
                )
            )
            "string" -> return Value.Str(
                component.stringParser.value.deserialize(
                    context,
                    templateValue?.content() as StringValue?,
                    data
                )
            )
            "url" -> return Value.Url(
                component.urlParser.value.deserialize(
                    context,
                    templateValue?.content() as UrlValue?,
                    data
                )
            )
        }
        // Reached only when resolvedType matches no branch, for example "date". The exception is
        // built from data, the field name and the resolved type.
        throw invalidValue(data, "type", resolvedType)
    }

    /**
     * Templates play no part here: the output comes only from the concrete subclass's parser. The
     * when has no else, so a new Value subclass needs its own branch before this compiles.
     */
    fun serializeValue(context: ParsingContext, value: Value): JSONObject {
        return when (value) {
            is Value.ArrayItem -> component.arrayParser.value.serialize(context, value.value)
            is Value.BooleanItem -> component.booleanParser.value.serialize(context, value.value)
            is Value.ColorItem -> component.colorParser.value.serialize(context, value.value)
            is Value.Dict -> component.dictParser.value.serialize(context, value.value)
            is Value.IntegerItem -> component.integerParser.value.serialize(context, value.value)
            is Value.Number -> component.numberParser.value.serialize(context, value.value)
            is Value.Str -> component.stringParser.value.serialize(context, value.value)
            is Value.Url -> component.urlParser.value.serialize(context, value.value)
        }
    }
}
