package unnamed

import com.yandex.div.internal.template.Field

/** The template of DivKit's hide-tooltip action (DivKit: com.yandex.div2.DivActionHideTooltipTemplate): the tooltip's id. */
class HideTooltipActionTemplate(@JvmField val id: Field<Expression<String>>)
