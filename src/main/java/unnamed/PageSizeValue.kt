package unnamed

/** A DivKit pager's page size, resolved (DivKit: DivPageSize): the page width entity (a percentage size). */
class PageSizeValue(@JvmField val pageWidth: Any)

/** Its page width as a percentage size (DivKit: DivPageSize.pageWidth), as PercentSizeAligned reads it. */
val PageSizeValue.value: Size get() = pageWidth as Size
