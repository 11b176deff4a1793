/*
 * Builds a news digest: each configured item is turned, by its type, into a feed section loaded
 * from the news repository, and the sections are collected and reshaped into one result. In load,
 * every config item goes through loadSectionsByType, and each loader returns a Maybe that
 * completes empty when its data is empty, so that item adds nothing. After collection, the builder
 * takes out the header block widget, merges the subsection sections into one group and prepends
 * fixed items. It then hands the list to the ads handler, puts the widget back into article
 * sections and gathers photo and video items. extractWidget and insertWidget both depend on the
 * repository's digest state and must run in that order around the other steps.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class NewsSectionsLoader(
    private val newsRepository: NewsRepository
) : SectionsLoader {

    /**
     * The returned Single emits once, after every config item's Maybe has finished; an error from
     * any loader fails the whole Single, as RxJava's flatMapMaybe and toList do.
     */
    override fun load(
        configContainer: DigestConfig,
        params: DigestParams,
        adsHandler: ResultListener<FeedElement>
    ): Single<SectionedContent> {
        val loadItems = Function<ConfigItem, MaybeSource<FeedElement>> {
            loadSectionsByType(it, params)
        }
        // flatMapMaybe merges the per-item Maybes, so the list follows their completion order.
        // Empty Maybes add nothing, so the list may be empty.
        val sectionsFlowable = Observable.fromIterable(configContainer.configs)
            .flatMapMaybe(loadItems)
            .toList()
        // The order matters. The widget is extracted first, before grouping or inserts shift
        // indices. The three inserts give, for a list [A, B], [Title, A, B], then [Title, Status,
        // A, B], then [Hot, Title, Status, A, B].
        val builder = Function<MutableList<FeedElement>, SectionedContent> {
            val widget = extractWidget(it)
            groupSubsectionsFirst(it)
            it.add(0, DigestTitle())
            it.add(1, DigestStatus(emptyList()))
            it.add(0, HotNewsItem("", "", "", ""))
            // The handler gets the same mutable list the builder keeps working on, after the fixed
            // items are added and before the widget is reinserted.
            adsHandler.onResult(it)
            insertWidget(it, widget)
            buildSectionsResult(it, configContainer.timestamp)
        }
        return sectionsFlowable.map(builder)
    }

    /**
     * Any unknown type yields an empty Maybe, so that config item is skipped. trendingNews and
     * linearNews differ only in the sorted flag, which picks numbered or plain entries.
     */
    private fun loadSectionsByType(item: ConfigItem, params: DigestParams): Maybe<FeedElement> {
        return when (item.type) {
            "collectionNews" -> loadCollectionNews(params.name, item)
            "listNews" -> loadListNews(params.name, item)
            "trendingNews" -> loadTrendingNews(params.name, item, true)
            "linearNews" -> loadTrendingNews(params.name, item, false)
            "opinions" -> loadOpinions(item)
            "photosOfTheDay" -> loadPhotosOfTheDay(params, item)
            "videosOfTheDay" -> loadVideosOfTheDay(params, item)
            "topNews" -> loadTopNews(params.name, item)
            "supercover" -> loadSupercover(item)
            "widget" -> loadWidget()
            "adv" -> Maybe.just(AdPlaceholder())
            else -> Maybe.empty()
        }
    }

    /**
     * The appearance is the config's single appearance only when it lists exactly one;
     * singleOrNull gives null for zero or several, which falls back to UNSPECIFIED. Unlike the
     * other loaders, the filter checks the built section's items, not the article list.
     */
    private fun loadTopNews(filter: String, item: ConfigItem): Maybe<FeedElement> {
        val flowable = Single.just(item)
            .flatMap {
                val appearance = it.appearances.singleOrNull() ?: Appearance.UNSPECIFIED
                newsRepository.loadStoredNewsList(
                    NewsListParams(
                        it.params.offset, it.params.limit, filter, it.name,
                        appearance, true
                    )
                )
                    .map { container -> buildArticlesSectionItemsFor(item, container.articles) }
            }
        val nonEmptySectionFilter = Predicate<FeedElement> { feed ->
            feed.getItems().isNotEmpty()
        }
        return flowable.filter(nonEmptySectionFilter)
    }

    /**
     * Only the first settings state is used. A HeaderBlock is emitted when either title or url is
     * non-null; otherwise the Maybe is empty and no widget exists.
     */
    private fun loadWidget(): Maybe<FeedElement> {
        return newsRepository.loadSettingsState().toObservable()
            .firstElement()
            .flatMap<FeedElement> { widgetDetails ->
                if (widgetDetails.title != null || widgetDetails.url != null) {
                    Maybe.just(
                        HeaderBlock(
                            widgetDetails.url, widgetDetails.title,
                            widgetDetails.subtitle
                        )
                    )
                } else {
                    Maybe.empty<FeedElement>()
                }
            }
    }

    /**
     * Whenever a first sources list arrives, a section is emitted, even for an empty list. The
     * subtitle header is added only when there are sources.
     */
    private fun loadOpinions(item: ConfigItem): Maybe<FeedElement> {
        return newsRepository.loadSourcesList().toObservable()
            .firstElement()
            .flatMap {
                val items = mutableListOf<FeedEntry>()
                if (it.isNotEmpty()) {
                    addSubtitleItem(item, items)
                }
                items.addAll(it)
                Maybe.just(OpinionsSection(items))
            }
    }

    /**
     * The entries here carry no number, and the section keeps the config params alongside the
     * entries.
     */
    private fun loadCollectionNews(filter: String, item: ConfigItem): Maybe<FeedElement> {
        val result = Single.just(item)
            .flatMap<NewsListResult> {
                newsRepository.loadStoredNewsList(
                    NewsListParams(
                        it.params.offset, it.params.limit, filter, it.name,
                        Appearance.UNSPECIFIED, true
                    )
                )
            }
        val mapper = Function<NewsListResult, FeedElement> { container ->
            val typedArticles = container.articles
            val items = mutableListOf<FeedEntry>()
            typedArticles.forEach {
                items.add(IndexedArticleEntry(it))
            }
            // associateBy keeps the last article for a repeated id, so the lookup map can hold
            // fewer entries than the list.
            val indexedNews = typedArticles.associateBy { it.id }
            val subtitle = item.params.subtitle ?: ""
            GroupedSection(items, subtitle, indexedNews, item.params)
        }
        val nonEmptyFilter = Predicate<NewsListResult> { container ->
            container.articles.isNotEmpty()
        }
        return result.filter(nonEmptyFilter)
            .map(mapper)
    }

    /**
     * Requests the list with Appearance.NEWS, while the collection and trending loaders pass
     * UNSPECIFIED.
     */
    private fun loadListNews(filter: String, item: ConfigItem): Maybe<FeedElement> {
        val result = Single.just(item)
            .flatMap<NewsListResult> {
                newsRepository.loadStoredNewsList(
                    NewsListParams(
                        it.params.offset, it.params.limit, filter, it.name,
                        Appearance.NEWS, true
                    )
                )
            }
        val mapper = Function<NewsListResult, FeedElement> { container ->
            buildSubsections(item, container.articles)
        }
        val nonEmptyFilter = Predicate<NewsListResult> { container ->
            container.articles.isNotEmpty()
        }
        return result
            .filter(nonEmptyFilter)
            .map(mapper)
    }

    /**
     * Entries are ordered as the subtitle header, then the articles, then the title entry at the
     * end. The name test ignores case, and only SubsectionsSection results are later merged by
     * groupSubsectionsFirst.
     */
    private fun buildSubsections(item: ConfigItem, list: List<Article>): FeedElement {
        val subsections = mutableListOf<FeedEntry>()
        addSubtitleItem(item, subsections)
        list.forEach { subsections.add(SubsectionArticle(it)) }
        addTitleItem(item, subsections)
        val indexedNews = list.associateBy { it.id }
        if (item.name.contains("subsections", true) || item.name.contains("pictureOfTheDay", true)) {
            return SubsectionsSection(subsections, indexedNews)
        } else {
            return SimpleSection(subsections, indexedNews)
        }
    }

    /**
     * The two counters advance independently and start at 1. For example, appearances [ARTICLES,
     * NEWS, ARTICLES] give article 1, news 1, article 2. UNSPECIFIED counts as news.
     */
    private fun buildArticlesSectionItemsFor(item: ConfigItem, list: List<Article>): FeedElement {
        val entries = mutableListOf<FeedEntry>()
        addSubtitleItem(item, entries)
        // articles and news are numbered separately
        var articlesCounter = 0
        var newsCounter = 0
        list.forEach { article ->
            val entry: FeedEntry = when (article.appearance) {
                Appearance.ARTICLES -> {
                    articlesCounter++
                    IndexedArticleEntry(article, articlesCounter)
                }
                Appearance.NEWS, Appearance.UNSPECIFIED -> {
                    newsCounter++
                    IndexedNewsEntry(article, newsCounter)
                }
            }
            entries.add(entry)
        }
        addTitleItem(item, entries)
        val indexedNews = list.associateBy { it.id }
        return ArticlesSection(entries, indexedNews)
    }

    /**
     * Unlike the collection and list loaders, this one builds the request straight from item
     * without wrapping it in Single.just.
     */
    private fun loadTrendingNews(filter: String, item: ConfigItem, sorted: Boolean): Maybe<FeedElement> {
        val result = newsRepository.loadStoredNewsList(
            NewsListParams(
                item.params.offset, item.params.limit, filter, item.name,
                Appearance.UNSPECIFIED, true
            )
        )
        val mapper = Function<NewsListResult, FeedElement> { container ->
            buildSectionWithIndexing(item, container.articles, sorted)
        }
        val nonEmptyFilter = Predicate<NewsListResult> { container ->
            container.articles.isNotEmpty()
        }
        return result.filter(nonEmptyFilter)
            .map(mapper)
    }

    /**
     * Positions come from the article's index in the list, not in subsections, so the subtitle
     * header does not shift them; three articles get 1, 2 and 3.
     */
    private fun buildSectionWithIndexing(item: ConfigItem, list: List<Article>, sorted: Boolean): FeedElement {
        val subsections = mutableListOf<FeedEntry>()
        addSubtitleItem(item, subsections)
        list.forEachIndexed { index, article ->
            val entry = if (sorted) {
                PositionedArticleEntry(article, index + 1)
            } else {
                ArticleEntry(article)
            }
            subsections.add(entry)
        }
        addTitleItem(item, subsections)
        val indexedNews = list.associateBy { it.id }
        return FeedSection(subsections, indexedNews)
    }

    /**
     * The filter passes only when items is non-null and non-empty, which is what the later !!
     * relies on. The section's subtitle falls back to an empty string.
     */
    private fun loadPhotosOfTheDay(params: DigestParams, item: ConfigItem): Maybe<FeedElement> {
        val photos = newsRepository.loadRubricPageRemote(params.name, item.params.offset)
        val pictureOfTheDayFilter = Predicate<PollList> { list ->
            list.items?.isNotEmpty() == true
        }
        return photos.filter(pictureOfTheDayFilter)
            .map { container ->
                ArticleItemsSection(container.items!!, item.params.subtitle ?: "")
            }
    }

    /**
     * The same pattern as the photos loader, but built from rubric info into an ItemsSection,
     * which buildSectionsResult gathers as widget items.
     */
    private fun loadVideosOfTheDay(params: DigestParams, item: ConfigItem): Maybe<FeedElement> {
        val videos = newsRepository.loadRubricInfo(params.name, item.params.offset)
        val videoOfTheDayFilter = Predicate<RubricInfo> { info ->
            info.items?.isNotEmpty() == true
        }
        return videos.filter(videoOfTheDayFilter)
            .map { info ->
                ItemsSection(info.items!!, item.params.subtitle ?: "")
            }
    }

    /**
     * Each saved item becomes one entry. An empty saved list completes the Maybe empty, so no
     * section appears.
     */
    private fun loadSupercover(item: ConfigItem): Maybe<FeedElement> {
        val supercover = Single.just(item)
            .flatMap { newsRepository.loadSavedNewsItems() }
        val mapper = Function<List<SavedNewsItem>, FeedElement> { items ->
            val feedEntries = mutableListOf<FeedEntry>()
            items.forEach { feedEntries.add(SavedNewsEntry(it)) }
            SavedNewsSection(feedEntries)
        }
        val nonEmptySupercover = Predicate<List<SavedNewsItem>> { supercover ->
            supercover.isNotEmpty()
        }
        return supercover.filter(nonEmptySupercover)
            .map(mapper)
    }

    /**
     * Collects every SubsectionsSection into one group and inserts it at the index of the last one
     * found, then removes the originals. For [A, S1, B, S2, C], the group goes in at 3, giving [A,
     * S1, B, G, S2, C], and removal leaves [A, B, G, C].
     */
    private fun groupSubsectionsFirst(feed: MutableList<FeedElement>) {
        val subsectionsSection: MutableList<FeedElement> = ArrayList()
        val subsectionsGroup = SubsectionsGroup()
        var subsectionIndex = 0
        for ((index, section) in feed.withIndex()) {
            if (section is SubsectionsSection) {
                subsectionsSection.add(section)
                subsectionIndex = index
                subsectionsGroup.add(section)
            }
        }
        if (subsectionsSection.isNotEmpty()) {
            feed.add(subsectionIndex, subsectionsGroup)
            feed.removeAll(subsectionsSection)
        }
    }

    private fun addTitleItem(
        item: ConfigItem,
        subsections: MutableList<FeedEntry>
    ) {
        // A null or empty title adds nothing, so sections without a title end with their last
        // article.
        if (item.params.title != null && item.params.title.isNotEmpty()) {
            subsections.add(TitleEntry(item.params.title, item.params.titleId))
        }
    }

    private fun addSubtitleItem(item: ConfigItem, subsections: MutableList<FeedEntry>) {
        // A null or empty subtitle adds no header, so the section starts directly with its
        // articles.
        if (item.params.subtitle != null && item.params.subtitle.isNotEmpty()) {
            subsections.add(HeaderEntry(item.params.subtitle, item.params.subtitleId))
        }
    }

    /**
     * Does nothing when the digest has no stories, which matches extractWidget returning null in
     * that case. In each ArticlesSection, the widget goes before the second IndexedArticleEntry,
     * or before the first when only one exists. The same widget object is inserted into every
     * ArticlesSection.
     */
    private fun insertWidget(feed: MutableList<FeedElement>, widget: HeaderBlock?) {
        if (newsRepository.getDigestState().stories.isNullOrEmpty()) {
            return
        }
        feed.forEachIndexed { index, section ->
            if (section is ArticlesSection) {
                val entries = section.mutableEntries
                var indexNextToHotNews: Int? = null
                var positionCounter = 0
                entries.forEachIndexed { index, entry ->
                    if (entry is IndexedArticleEntry) {
                        // The counter lets the index be overwritten only twice. For
                        // IndexedArticleEntry items at 1, 3 and 4, the index ends at 3 and the
                        // widget goes before it.
                        if (positionCounter <= 1) {
                            indexNextToHotNews = index
                            positionCounter += 1
                        }
                    }
                }
                if (widget != null && indexNextToHotNews != null) {
                    entries.add(indexNextToHotNews!!, widget)
                }
            }
        }
    }

    private fun extractWidget(feed: MutableList<FeedElement>): HeaderBlock? {
        // With no stories, the HeaderBlock is left in the feed and nothing is reinserted later.
        if (newsRepository.getDigestState().stories.isNullOrEmpty()) {
            return null
        }
        var indexHeaderBlock: Int? = null
        var headerBlock: HeaderBlock? = null
        // When several HeaderBlocks exist, only the last one is copied and removed; earlier ones
        // stay in the feed.
        feed.forEachIndexed { index, section ->
            if (section is HeaderBlock) {
                indexHeaderBlock = index
                headerBlock = HeaderBlock(section.url, section.title, section.subtitle)
            }
        }
        if (indexHeaderBlock != null) {
            feed.removeAt(indexHeaderBlock!!)
        }
        return headerBlock
    }

    /**
     * All sections stay in the result unchanged. Photo-of-the-day items and video items are also
     * gathered into separate flat lists, in section order.
     */
    private fun buildSectionsResult(sections: List<FeedElement>, timestamp: Long):
            SectionedContent {
        val articleItems = mutableListOf<ArticleItem>()
        val widgetItems = mutableListOf<ItemEntry>()
        sections.forEach {
            if (it is ArticleItemsSection) {
                articleItems.addAll(it.items)
            } else if (it is ItemsSection) {
                widgetItems.addAll(it.items)
            }
        }
        return SectionedContent(sections, articleItems, widgetItems, timestamp)
    }
}
