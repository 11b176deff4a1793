package unnamed

/**
 * The fixed size a DivKit pager shows of its neighbour pages (DivKit: the DivFixedSize of DivNeighbourPageSize), as
 * the entity parser reads it. Nothing reads its members here, so it has none.
 */
class NeighbourPageWidthValue
