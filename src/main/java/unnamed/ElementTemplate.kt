package unnamed

import com.yandex.div.internal.template.Field

/**
 * The template of an action's target element (DivKit: the element_id template of a focus/clear-focus action),
 * absent where the JSON gives it. ElementTemplateParser resolves it.
 */
class ElementTemplate(@JvmField val elementId: Field<Expression<String>>)
