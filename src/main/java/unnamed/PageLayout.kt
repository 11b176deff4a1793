package unnamed

/** A DivKit pager's page layout (DivKit: DivPager); only where its pages align is here. */
class PageLayout {
    /** Where the current page sits in the pager (DivKit: DivPager.ItemAlignment). */
    enum class Alignment { START, CENTER, END }
}
