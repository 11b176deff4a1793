package unnamed

import com.yandex.div.internal.template.Field

/**
 * The template of a DivKit pager's neighbour page width (DivKit: DivNeighbourPageSizeTemplate): a fixed size
 * template, or absent where the JSON gives it. NeighbourPageWidthResolver resolves it.
 */
class NeighbourPageWidthTemplate(@JvmField val parent: Field<Any>)
