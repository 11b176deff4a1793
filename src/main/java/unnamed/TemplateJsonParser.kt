/*
 * Implements the deserializer contract by ignoring the context, template, data and held component,
 * and returning a new ResolvedTemplate on each call.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class TemplateJsonParser(private val component: NativeComponent) :
        JsonDeserializer<JSONObject, TemplateData, ResolvedTemplate> {

    @Throws(ParsingException::class)
    override fun deserialize(context: ParsingContext, template: TemplateData, data: JSONObject): ResolvedTemplate {
        return ResolvedTemplate()

    }

}
