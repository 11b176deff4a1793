/*
 * Builds the bar's tab list once, at construction, from the region and the video flag, numbering
 * the tabs by index. Lookups by position or by type all read that fixed list.
 */
package unnamed

/**
 * The tabs the bottom bar shows, in bar order, for a region: regions 42, 52 and 1077 have no
 * currency tab; [videoTab] adds the video tab after weather. The order is the one
 * BottomNavigationController maps menu items to.
 */
class TabsContainer(region: Int, videoTab: Boolean) {

    /**
     * Each Tab's position equals its index: in region 42 with video on, Profile gets position 3.
     */
    val tabs: List<Tab> = order(region, videoTab).mapIndexed { index, type -> Tab(type, index) }

    val size: Int
        get() = tabs.size

    /** The tab at [position]; a position outside the bar gives the first tab. */
    fun tabAt(position: Int): Tab = tabs.getOrElse(position) { tabs[0] }

    /**
     * Returns -1 when the type is absent, such as CurrencyExchange in region 52. contains relies
     * on that value.
     */
    fun positionOf(type: TabType): Int = tabs.indexOfFirst { it.type == type }

    fun contains(type: TabType): Boolean = positionOf(type) >= 0

    companion object {
        /**
         * Chooses one of four layouts. Regions 42, 52 and 1077 drop CurrencyExchange, and the
         * video flag inserts Video after Wheather. Digest always comes first and Profile always
         * comes last, so the list is never empty.
         */
        fun order(region: Int, videoTab: Boolean): List<TabType> =
            if (region == 42 || region == 52 || region == 1077) {
                if (videoTab) {
                    listOf(TabType.Digest, TabType.Wheather, TabType.Video, TabType.Profile)
                } else {
                    listOf(TabType.Digest, TabType.Wheather, TabType.Profile)
                }
            } else {
                if (videoTab) {
                    listOf(TabType.Digest, TabType.Wheather, TabType.Video, TabType.CurrencyExchange, TabType.Profile)
                } else {
                    listOf(TabType.Digest, TabType.Wheather, TabType.CurrencyExchange, TabType.Profile)
                }
            }
    }
}
