/*
 * Resolves a dashed-stroke template against JSON data and returns a new default DashedStroke
 * without reading the template or the data.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class DashedStrokeTemplateResolver(private val component: NativeComponent) :
    JsonEntityResolver<JSONObject, DashedStrokeTemplate, DashedStroke> {
    @Throws(ParsingException::class)
    override fun resolve(context: ParseContext, template: DashedStrokeTemplate, data: JSONObject): DashedStroke {
            return DashedStroke()
    }
}
