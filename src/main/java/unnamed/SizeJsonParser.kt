/*
 * Converts size values to and from JSON by dispatching on the type field. The types fixed,
 * percentage and wrap_content go to their own parsers from the component. Any other type must name
 * a registered size template, which is then resolved against the same data. Serialization picks
 * the parser from the value's subtype.
 */
package unnamed

import com.yandex.div.json.ParsingException

import org.json.JSONObject
import unnamed.Deserializer as TemplateDeserializer
import unnamed.Resolver2 as JsonSerializer

class SizeJsonParser(private val component: NativeComponent) : TemplateDeserializer<JSONObject, SizeValue>, JsonSerializer<JSONObject, SizeValue> {
    override fun deserialize(context: ParsingContext, data: JSONObject): SizeValue {
        return parse(context, data)
    }

    override fun resolve(context: ParsingContext, value: SizeValue): JSONObject {
        return serialize(context, value)
    }

    @Throws(ParsingException::class)
    fun parse(context: ParsingContext, data: JSONObject): SizeValue {
        val type: String = JsonFields.readString(context, data, "type")
        // The code matches on the hash first and then confirms with equals. A different string
        // with a colliding hash therefore misses every branch and falls through to the template
        // lookup.
        when (type.hashCode()) {
            -921832806 -> {
                if (type.equals("percentage")) {
                    // Each sub-parser receives the whole object, including its type field.
                    return SizeValue.Percentage(component.percentageParser().value.parse(context, data))
                }
            }
            343327108 -> {
                if (type.equals("wrap_content")) {
                    return SizeValue.WrapContent(component.wrapContentParser().value.parse(context, data))
                }
            }
            97445748 -> {
                if (type.equals("fixed")) {
                    return SizeValue.Fixed(component.fixedParser().value.parse(context, data))
                }
            }
        }
        // Unknown types are resolved through a registered template
        val template = context.getTemplates().getTemplate(type, data)
        // A template of some other kind is treated the same as a missing one.
        val sizeTemplate = if (template is SizeTemplate) template else null
        if (sizeTemplate == null) {
            // Example: a type of auto with no size template under that name fails here as an
            // invalid type value.
            throw ParsingErrors.invalidValue(data, "type", type)
        }
        return component.sizeTemplateParser().value.resolveTemplate(context, sizeTemplate, data)
    }

    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: SizeValue): JSONObject {
        if (value is SizeValue.Fixed) {
            return component.fixedParser().value.serialize(context, value.value)
        }
        if (value is SizeValue.Percentage) {
            return component.percentageParser().value.serialize(context, value.value)
        }
        if (value is SizeValue.WrapContent) {
            return component.wrapContentParser().value.serialize(context, value.value)
        }
        // Reached only by a SizeValue subtype other than the three handled above.
        throw NoWhenBranchMatchedException()
    }
}
