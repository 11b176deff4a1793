package unnamed

import com.yandex.div.internal.template.Field

/** Templates of the parts of an ActionBlock (see ActionBlock), as TemplateResolver2 resolves them. */
class ActionBlockTemplate {
    /** The template of a block's text with its actions, images and ranges. */
    class TextContent(
        @JvmField val actions: Field<List<Any>>,
        @JvmField val images: Field<List<Any>>,
        @JvmField val ranges: Field<List<Any>>,
        @JvmField val text: Field<Expression<String>>,
    )
}
