package unnamed

/** A DivKit pager's neighbour page width, resolved (DivKit: DivNeighbourPageSize). */
class NeighbourPageWidth(@JvmField val value: NeighbourPageWidthValue)
