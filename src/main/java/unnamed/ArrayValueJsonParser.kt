/*
 * Converts an array-valued template between JSON and ArrayValueTemplate. parse reads the name and
 * value fields, and falls back to the parent template's values for any that are absent. serialize
 * writes name, a fixed type tag and value. JsonFieldParser does all per-field reading and writing.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.TemplateParsing as TemplateDeserializer
import unnamed.JsonObjectSerializer as TemplateResolver

/**
 * Reads and writes [ArrayValueTemplate] as JSON.
 */
class ArrayValueJsonParser(private val component: NativeComponent) :
    TemplateDeserializer<ArrayValueTemplate>,
    TemplateResolver<ArrayValueTemplate> {
    @Throws(ParsingException::class)
    override fun parse(
        parsingContext: ParsingContext,
        parentTemplate: ArrayValueTemplate?,
        json: JSONObject
    ): ArrayValueTemplate {
        // The flag is read before the context is restricted, so the two top-level fields still
        // follow the caller's setting.
        val allowOverride = parsingContext.allowOverride
        // Nested fields are read with overriding disabled
        val restrictedContext = ParsingContextUtils.restrictOverride(parsingContext)

        val name = JsonFieldParser.readField(restrictedContext, json, "name", allowOverride, parentTemplate?.name)
        val value = JsonFieldParser.readField(restrictedContext, json, "value", allowOverride, parentTemplate?.value)
        return ArrayValueTemplate(name, value)
    }

    @Throws(ParsingException::class)
    override fun serialize(
        parsingContext: ParsingContext,
        template: ArrayValueTemplate
    ): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeField(parsingContext, json, "name", template.name)
        // The type tag is always the literal array, and parse does not read it back.
        JsonPropertyWriter.write(parsingContext, json, "type", "array")
        JsonFieldParser.writeField(parsingContext, json, "value", template.value)
        return json
    }
}
