/*
 * Models a layout tree node whose children list alone decides group or leaf. An empty but non-null
 * list still counts as a group, so TreeSequence descends into it and finds nothing.
 */
package unnamed

/**
 * A DivKit div (com.yandex.div2.Div) as TreeSequence walks a layout tree: a group div (container, grid, gallery,
 * pager, tabs, state) holds its child divs in [children]; any other div is a leaf ([children] null).
 */
open class DivBlock(@JvmField val children: List<DivBlock>? = null)

/** Whether the div holds child divs (a group); TreeSequence descends only into these. */
val DivBlock.isGroupType: Boolean get() = children != null

val DivBlock.isNotGroupType: Boolean get() = !isGroupType
