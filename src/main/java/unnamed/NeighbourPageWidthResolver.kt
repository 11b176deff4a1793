/*
 * Builds a NeighbourPageWidth from a template and JSON data by resolving the
 * "neighbour_page_width" field against the template's parent.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

class NeighbourPageWidthResolver(private val component: NativeComponent) :
    JsonDeserializer<JSONObject, NeighbourPageWidthTemplate, NeighbourPageWidth> {

    @Throws(ParsingException::class)
    override fun resolve(context: ParsingContext, template: NeighbourPageWidthTemplate, data: JSONObject): NeighbourPageWidth {
        // The cast throws ClassCastException if the resolved value is of another type.
        return NeighbourPageWidth(
            JsonResolver.resolve(context, template.parent, data, "neighbour_page_width", component.getValidator(), component.getFixedSizeJsonEntityParser()) as NeighbourPageWidthValue
        )
    }
}
