package unnamed

import com.yandex.div.internal.template.Field

/** The template of DivKit's scroll destination by index (DivKit: DivIndexDestinationTemplate): the index field. */
class IndexTemplate(@JvmField val value: Field<Expression<Long>>)
