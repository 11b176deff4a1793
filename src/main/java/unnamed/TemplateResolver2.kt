/*
 * Resolves a text-content template together with JSON data into an ActionBlock.TextContent.
 * Actions, images and ranges are optional lists, each resolved with the component's matching
 * template resolver and parser. Text is a string expression.
 */
package unnamed

import com.yandex.div.json.ParsingException

import org.json.JSONObject

class TemplateResolver2(
    private val component: NativeComponent,
): JsonDeserializer<JSONObject, ActionBlockTemplate.TextContent, ActionBlock.TextContent> {

    @Throws(ParsingException::class)
    override fun resolve(context: ParsingContext, template: ActionBlockTemplate.TextContent, data: JSONObject): ActionBlock.TextContent {
        val actions = JsonResolver.resolveOptionalList(context, template.actions, data, "actions", component.actionTemplateResolver(), component.actionParser())
        val images = JsonResolver.resolveOptionalList(context, template.images, data, "images", component.imageTemplateResolver(), component.imageParser())
        val ranges = JsonResolver.resolveOptionalList(context, template.ranges, data, "ranges", component.rangeTemplateResolver(), component.rangeParser())
        // Unlike the three lists, text goes through resolveExpression. Any field that fails to
        // resolve surfaces as the declared ParsingException.
        val text = JsonResolver.resolveExpression(context, template.text, data, "text", TypeHelpers.TYPE_HELPER_STRING)
        return ActionBlock.TextContent(actions, images, ranges, text)
    }
}
