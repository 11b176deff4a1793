/*
 * Turns one digest section into the list rows for the current screen layout. It decides by section
 * class and by whether the layout is a tablet one, and turns "more" title entries into link rows.
 */
package unnamed

/**
 * The digest's layout for the screen it is shown on; [build] turns one section into the list's
 * rows. Phones show a section's entries one under another (a video section as one strip), closed
 * by a footer line; tablets show the top news as one grid row and news lists as horizontal strips.
 */
enum class DeviceLayoutType {
    /**
     * PHONE and DEFAULT both take the non-tablet paths.
     */
    PHONE,
    TABLET_PORT,
    TABLET_LAND,
    DEFAULT;

    /**
     * Only the two tablet layouts count; DEFAULT lays out like a phone.
     */
    private val isTablet: Boolean
        get() = this == TABLET_PORT || this == TABLET_LAND

    /**
     * The first matching branch wins, so this order decides the result for a section that matches
     * more than one check. For example, a phone ArticlesSection [header, article, title] becomes
     * [header, article, LinkItem, FooterBlock]. A SubsectionsGroup joins all its subsections' rows
     * and adds a single footer at the end.
     */
    fun build(element: FeedElement): List<Any> = when (element) {
        is ItemsSection -> listOf(VideosSectionItem(element.subtitle, element.items))
        is ArticleItemsSection -> listOf(PhotosSectionItem(element.subtitle, element.items))
        is SubsectionsGroup -> element.sections.flatMap { entries(it.getItems()) } + FooterBlock()
        is ArticlesSection -> if (isTablet) listOf(topNews(element)) else entries(element.getItems()) + FooterBlock()
        is FeedSection -> if (isTablet) listOf(strip(element)) else entries(element.getItems()) + FooterBlock()
        is SimpleSection, is SubsectionsSection, is GroupedSection, is OpinionsSection, is SavedNewsSection ->
            entries(element.getItems()) + FooterBlock()
        // Single-row sections (hot news, the title, stories, the widget header, ad slots) are their own row.
        else -> listOf(element)
    }

    /** A section's "more" title becomes its link row; other entries are rows as they are. */
    private fun entries(items: List<FeedEntry>): List<Any> = items.map {
        // A missing title or titleId becomes "", so the link row always has strings.
        if (it is TitleEntry) LinkItem(it.title ?: "", it.titleId ?: "") else it
    }

    /**
     * On tablets the articles form one grid row, and every other row (header, link) travels beside
     * it.
     */
    private fun topNews(section: ArticlesSection): TopNewsSectionItem {
        val rows = entries(section.getItems())
        // Articles come from the converted rows, so titles have already become LinkItems.
        val articles = rows.filterIsInstance<IndexedArticleEntry>()
        // Keeps everything that is not an article, in its original order.
        return TopNewsSectionItem(articles, rows.filter { it !is IndexedArticleEntry })
    }

    /**
     * Builds a horizontal strip from the section's raw entries; titles are not converted here.
     */
    private fun strip(section: FeedSection): HorizontalSectionItem {
        val rows = section.getItems()
        // Only the first title and the first header count; later ones are ignored.
        val link = rows.filterIsInstance<TitleEntry>().firstOrNull()
        val header = rows.filterIsInstance<HeaderEntry>().firstOrNull()
        // Without a title the link row is still built, with empty name and url, and without a
        // header the subtitle is "".
        return HorizontalSectionItem(
            header?.subtitle ?: "",
            rows.filterIsInstance<ArticleEntry>(),
            LinkItem(link?.title ?: "", link?.titleId ?: ""),
            section.getChildMap()
        )
    }
}
