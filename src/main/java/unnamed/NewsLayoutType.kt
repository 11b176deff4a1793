/*
 * Turns a feed entry into decorated layout items, choosing a decoration from the item's kind and
 * position. The default buildItems walks the entry's items in order and passes each index and the
 * list size to createItem. createItem gives banners, weather cards and undecorated items fixed
 * decorations. Other items are marked single, first, middle or last. TABLET_LAND overrides
 * buildItems so that a section block becomes one section-decorated item, and other entries fall
 * back to the shared logic. PHONE, TABLET_PORT and DEFAULT use the shared logic unchanged.
 */
package unnamed

enum class NewsLayoutType {

    PHONE,

    TABLET_PORT,

    TABLET_LAND {

        // The section's own items are not expanded. The whole block becomes a single item.
        override fun buildItems(section: FeedEntry): List<LayoutItem> {
            return when (section) {
                is SectionBlock -> {
                    buildSectionItems(
                        item = section,
                    )
                }

                else -> super.buildItems(section)
            }
        }

        private fun buildSectionItems(
            item: SectionBlock,
        ): List<LayoutItem> {
            return listOf(LayoutItem(item, ViewDecorator(DecorationType.SECTION, DecorationMode.NONE)))
        }
    },

    DEFAULT;

    open fun buildItems(
        section: FeedEntry,
    ): List<LayoutItem> {

        // An entry with no items gives an empty list.
        val newsList = section.items
        val result = ArrayList<LayoutItem>()

        for (i in newsList.indices) {
            result += createItem(newsList[i], i, newsList.size)
        }

        return result
    }


    /**
     * Type checks come before position checks, so a banner at index 0 gets BANNER, not FIRST.
     */
    protected open fun createItem(
        newsItem: FeedItem,
        orderInList: Int,
        totalSize: Int,
    ): LayoutItem {
        return when {
            newsItem is BannerItem -> {
                LayoutItem(newsItem, ViewDecorator(DecorationType.BANNER, DecorationMode.NONE))
            }
            newsItem is WeatherCard -> {
                LayoutItem(newsItem, ViewDecorator(DecorationType.WIDGET, DecorationMode.NONE))
            }
            newsItem is UndecoratedItem -> {
                LayoutItem(newsItem, ViewDecorator(DecorationType.NONE, DecorationMode.NONE))
            }

            // Example: one item with index 0 and size 1 becomes SINGLE. With three items, indexes
            // 0, 1 and 2 become FIRST, MIDDLE and LAST.
            orderInList == 0 && totalSize == 1 -> {
                LayoutItem(
                    newsItem,
                    ViewDecorator(DecorationType.SINGLE, DecorationMode.NONE),
                )
            }

            orderInList == 0 -> {
                LayoutItem(
                    newsItem,
                    ViewDecorator(DecorationType.FIRST, DecorationMode.NONE),
                )
            }

            // With size 2 no index passes this test, so index 1 falls through to LAST.
            orderInList > 0 && orderInList < totalSize - 1 -> {
                LayoutItem(
                    newsItem,
                    ViewDecorator(DecorationType.MIDDLE, DecorationMode.NONE),
                )
            }

            orderInList == totalSize - 1 -> {
                LayoutItem(
                    newsItem,
                    ViewDecorator(DecorationType.LAST, DecorationMode.NONE),
                )
            }

            else -> {
                // Reached only for indexes outside 0 until totalSize, which buildItems does not
                // produce.
                LayoutItem(
                    newsItem,
                    ViewDecorator(DecorationType.NONE, DecorationMode.NONE),
                )
            }
        }
    }

}
