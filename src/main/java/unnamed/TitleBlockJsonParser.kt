/*
 * Converts the title block of DivTabs to and from JSON using three keys. "div" holds the content
 * and uses the div entity parser, and "title" is a string expression. "title_click_action" is
 * optional and uses the action parser. Serializing writes the same keys.
 */
package unnamed

import unnamed.Deserializer as JsonDeserializer
import unnamed.DivTabs as TitleBlock
import unnamed.EntitySerializer as JsonSerializer
import com.yandex.div.json.ParsingException
import org.json.JSONObject

internal class TitleBlockJsonParser(private val component: ProviderRegistry) :
    JsonSerializer<JSONObject, TitleBlock.TitleBlockValue>,
    JsonDeserializer<JSONObject, TitleBlock.TitleBlockValue>
{
    @Throws(ParsingException::class)
    override fun deserialize(context: ParsingEnvironment2, data: JSONObject): TitleBlock.TitleBlockValue
    {
        // "div" is read with read and the click action with readOptional, so only the action may
        // be left out of the input.
        return TitleBlock.TitleBlockValue(JsonParsers.read(context, data, "div", component.divJsonEntityParser), ExpressionParsers.readExpression(context, data, "title", TYPE_HELPER_STRING), JsonParsers.readOptional(context, data, "title_click_action",
        component.divActionJsonEntityParser)) }
    
    @Throws(ParsingException::class)
    override fun serialize(context: ParsingEnvironment2, value: TitleBlock.TitleBlockValue): JSONObject {
        val result: JSONObject
        
        result = JSONObject()
        
        // Writes keys in the same order and with the same parsers used for reading, so the output
        // can be read back by deserialize.
        JsonParsers.write(context, result, "div", value.div, component.divJsonEntityParser)
        ExpressionParsers.writeExpression(context, result, "title", value.title)
        JsonParsers.write(context, result, "title_click_action", value.titleClickAction, component.divActionJsonEntityParser)
        
        return result }
}
