package unnamed

/** A DivKit pager's page size, resolved (DivKit: DivPageSize): the page width entity (a percentage size). */
class PageSizeValue(@JvmField val pageWidth: Any)
