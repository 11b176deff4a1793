/*
 * Converts JSON objects to Background values and back. Deserializing reads "type" and, for
 * "gradient" or "radial_gradient", passes the whole object to the matching parser in
 * ProviderRegistry. Any other type is looked up as a template through the context's template
 * provider and finished by the background template resolver. Serializing works the other way,
 * picking the parser by the Background subtype.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject
import unnamed.EntitySerializer as JsonSerializer
import unnamed.Deserializer as JsonDeserializer

internal class BackgroundJsonParser(private val component: ProviderRegistry) :
    JsonSerializer<JSONObject, Background>,
    JsonDeserializer<JSONObject, Background>
{
    @Throws(ParsingException::class)
    override fun deserialize(context: ParsingEnvironment2, data: JSONObject): Background
    {
        val type = JsonParsers.readString(context, data, "type")
        
        // The two built-in types skip the template lookup, so a template can't replace them.
        if (type == "gradient") {
            return Background.LinearGradientBackground(component.linearGradientJsonParser.value.deserialize(context, data))
        } else if (type == "radial_gradient") {
            return Background.RadialGradientBackground(component.radialGradientJsonParser.value.deserialize(context, data))
        }
        
        val template = context.templateProvider.getTemplate(type, data)
        // Any type whose template is missing or is not an ImageBackground is reported as an
        // invalid value for "type".
        val backgroundTemplate = template as? ImageBackground ?: throw ParsingErrors.invalidValue(data, "type", type)
        
        return component.backgroundJsonTemplateResolver.value.resolve(context, backgroundTemplate, data)
    }
    
    @Throws(ParsingException::class)
    override fun serialize(context: ParsingEnvironment2, value: Background): JSONObject {
        return when (value)
        {
            is Background.LinearGradientBackground -> component.linearGradientJsonParser.value.serialize(context, value.value)
            is Background.RadialGradientBackground -> component.radialGradientJsonParser.value.serialize(context, value.value)
        }
    }
}
