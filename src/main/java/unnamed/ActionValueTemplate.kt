/*
 * Converts between JSON objects and TypedValue variants in both directions, choosing the variant
 * by a "type" string. deserialize and resolve only forward to parse and serialize. parse reads
 * "type" and hands the whole object to the matching per-variant parser from the component. Any
 * other name is tried as a registered template before parsing fails. serialize picks the same
 * per-variant parser by the value's runtime variant and returns whatever JSON that parser builds.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.JsonObjectDeserializer as EntityDeserializer
import unnamed.ToJsonResolver as Resolver2

class ActionValueTemplate (private val component: JsonParserComponent) : EntityDeserializer<TypedValue>, Resolver2<TypedValue> {

    // Deserializer
    override fun deserialize(context: ParsingContext, data: JSONObject): TypedValue {
        return parse(context, data)
    }

    override fun resolve(context: ParsingContext, value: TypedValue): JSONObject {
        return serialize(context, value)
    }

    // Parser
    @Throws(ParsingException::class)
    fun parse(context: ParsingContext, data: JSONObject): TypedValue {
        var type = JsonParsers.readString(context, data, "type")
        // Each of the eight known names returns immediately, so the template lookup below runs
        // only for other names. The variant parser receives the full object, including its "type"
        // key.
        when (type) {
            "number" ->
                return TypedValue.NumberValue(component.numberValueParser().value.parse(context, data))
            "string" ->
                return TypedValue.StringValue(component.stringValueParser().value.parse(context, data))
            "url" ->
                return TypedValue.UrlValue(component.urlValueParser().value.parse(context, data))
            "dict" ->
                return TypedValue.DictValue(component.dictValueParser().value.parse(context, data))
            "boolean" ->
                return TypedValue.BooleanValue(component.booleanValueParser().value.parse(context, data))
            "array" ->
                return TypedValue.ArrayValue(component.arrayValueParser().value.parse(context, data))
            "color" ->
                return TypedValue.ColorValue(component.colorValueParser().value.parse(context, data))
            "integer" ->
                return TypedValue.IntegerValue(component.integerValueParser().value.parse(context, data))
        }
        // An unknown type name is looked up as a template under that name. The as? cast yields
        // null when the stored template is not a TypedValueTemplate, so that case falls through to
        // the error just like a missing template.
        val template: TypedValueTemplate? = context.templates.getTemplate(type, data) as? TypedValueTemplate
        if (template != null) {
            // Both the template and the raw data are passed on, so the resulting value is built
            // from the two together.
            return component.typedValueTemplateResolver().value.resolve(context, template, data)
        }
        // Reached only when neither a built-in name nor a usable template matched, for example
        // "type": "money" with no such template registered.
        throw ParsingErrors.invalidValue(data, "type", type)
    }

    // Serializer
    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: TypedValue): JSONObject {
        // This when has no else branch and covers the variants one by one, so a new TypedValue
        // variant must also get a branch here.
        return when (value) {
            is TypedValue.StringValue ->
                component.stringValueParser().value.serialize(context, value.value)
            is TypedValue.NumberValue ->
                component.numberValueParser().value.serialize(context, value.value)
            is TypedValue.IntegerValue ->
                component.integerValueParser().value.serialize(context, value.value)
            is TypedValue.BooleanValue ->
                component.booleanValueParser().value.serialize(context, value.value)
            is TypedValue.ColorValue ->
                component.colorValueParser().value.serialize(context, value.value)
            is TypedValue.UrlValue ->
                component.urlValueParser().value.serialize(context, value.value)
            is TypedValue.DictValue ->
                component.dictValueParser().value.serialize(context, value.value)
            is TypedValue.ArrayValue ->
                component.arrayValueParser().value.serialize(context, value.value)
        }
    }

}
