/*
 * Reads and writes the template form of a copy-to-clipboard action, whose only field is "content".
 * The interface methods resolve and resolveTemplate forward to serialize and parse. parse reads
 * "content" through the shared field reader, giving it the context's override setting, the parent
 * template's content and the content template parser. serialize writes "content" with the same
 * parser and then tags the object with type "copy_to_clipboard".
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.ToJsonResolver as Resolver2
import unnamed.TemplateSelfReader as TemplateResolver

class CopyToClipboardTemplate (private val component: JsonParserComponent) : Resolver2<CopyToClipboardJsonTemplate>, TemplateResolver<CopyToClipboardJsonTemplate> {

    // Serializer
    override fun resolve(context: ParsingContext, value: CopyToClipboardJsonTemplate): JSONObject {
        return serialize(context, value)
    }

    // Template
    override fun resolveTemplate(context: ParsingContext, template: CopyToClipboardJsonTemplate?, data: JSONObject): CopyToClipboardJsonTemplate {
        return parse(context, template, data)
    }

    // Parser
    @Throws(ParsingException::class)
    fun parse(context: ParsingContext, template: CopyToClipboardJsonTemplate?, data: JSONObject): CopyToClipboardJsonTemplate {
        val allowOverride = context.allowsOverride

        // template?.content is null when no parent template is passed, so the data alone supplies
        // the field.
        val content = JsonFieldReader.readField(ResolverProvider.templateContext(context), data, "content", allowOverride, template?.content, component.contentJsonTemplateParser())

        return CopyToClipboardJsonTemplate(content)
    }

    // Serializer
    @Throws(ParsingException::class)
    fun serialize(context: ParsingContext, value: CopyToClipboardJsonTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldReader.writeField(context, json, "content", value.content, component.contentJsonTemplateParser())
        // The type tag is added here after the content is written, not by the content parser.
        JsonParsers.write(context, json, "type", "copy_to_clipboard")
        return json
    }

}
