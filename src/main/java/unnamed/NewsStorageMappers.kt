/*
 * Converts the stored Realm objects into the app's plain models, and list rows back into stored
 * objects. Throughout, a nullable stored string becomes "" and a nullable list becomes empty.
 * Nested objects go through the small mappers below or through toGalleryPhoto. toArticle is the
 * core mapper, and toArticles applies it to whole query results. Digest sections keep their stored
 * order, and each section's item types pass through Appearance.fromType. takePage cuts a page out
 * of a list that has already been read.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmList
import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject

/*
 * What RealmNewsStorage hands out, read off its stored objects: articles, the digest's layout,
 * stories, informers, photos and videos of the day, supercovers.
 */

/** The [limit] items after [offset] (fewer at the end; a limit of 0 or less takes the rest). */
fun <T> List<T>.takePage(limit: Int, offset: Int): List<T> {
    // An offset below 0 starts at the first item, and one past the end starts at size, which gives
    // an empty page instead of an exception.
    val from = offset.coerceIn(0, size)
    // Example: size 10, limit 3, offset 8 gives from 8 and to min(11, 10) = 10, so two items. A
    // limit of 0 also runs from 8 to 10.
    val to = if (limit <= 0) size else (from + limit).coerceAtMost(size)
    // subList is a view of the receiver. toList copies it, so the page stays usable if the source
    // list changes later.
    return subList(from, to).toList()
}

/**
 * The stored article as the app shows it; [forList] leaves out the body blocks, posts and polls a
 * list row does not need.
 */
fun NewsDetailsStoredObject?.toArticle(forList: Boolean): Article? {
    // A null stored object gives null, and this is the only way this function returns null.
    val stored = this ?: return null
    // Nullable strings become "" and nullable lists become empty; commercialLabel and mainPhoto
    // stay null when absent. trend maps "up" and "down", and anything else, null included, becomes
    // NONE. Body and lead blocks for which parseToDetailItem returns null are dropped. toNewsPosts
    // joins a post's paragraph texts with newlines and skips blocks that have no paragraph text,
    // so "A", a photo and "B" become "A\nB".
    return NewsDetails(
        id = stored.id,
        authors = stored.authors?.toList() ?: emptyList(),
        commentsCount = stored.commentsCount,
        commercialLabel = stored.commercialLabel?.toCommercialLabel(),
        customUrl = stored.customUrl ?: "",
        formats = stored.formats.toNewsTags(),
        title = stored.header ?: "",
        headerKeywords = stored.headerKeywords?.toList() ?: emptyList(),
        isCommentsAllowed = stored.isCommentsAllowed,
        isCommercial = stored.isCommercial,
        hasMainPhotoCommercialLabel = stored.hasMainPhotoCommercialLabel,
        isCriminal = stored.isCriminal,
        isMatureContent = stored.isMatureContent,
        isValidated = stored.isValidated,
        links = stored.links?.map { it.toNewsLink() } ?: emptyList(),
        mainPhoto = stored.mainPhoto?.toGalleryPhoto(),
        posts = if (forList) emptyList() else stored.posts?.toNewsPosts() ?: emptyList(),
        publishAt = stored.publishAt ?: "",
        rubrics = stored.rubrics.toNewsTags(),
        rugionCommentsUuid = stored.rugionCommentsUuid ?: "",
        socialShare = stored.socialShare?.toList() ?: emptyList(),
        subheader = stored.subheader ?: "",
        sourceAndAuthors = stored.sourceAndAuthors ?: "",
        tags = stored.tags?.toList() ?: emptyList(),
        detailsList = if (forList) emptyList() else stored.detailsList?.mapNotNull { it.parseToDetailItem() } ?: emptyList(),
        themes = stored.themes.toNewsTags(),
        trend = when (stored.trend) {
            "up" -> NewsTrend.UP
            "down" -> NewsTrend.DOWN
            else -> NewsTrend.NONE
        },
        type = stored.type ?: "",
        totalTestCount = stored.totalTestCount,
        updatesStatus = stored.updatesStatus ?: "",
        url = stored.url ?: "",
        urlComments = stored.urlComment ?: "",
        viewsCount = stored.viewsCount,
        updateTimeStamp = stored.updateTimeStamp,
        isFavorite = stored.isFavorite,
        lastVisitedTimeStamp = stored.lastVisitedTimeStamp,
        votes = stored.votes?.map { VoteOption(it.count, it.name ?: "", it.title ?: "") } ?: emptyList(),
        userVote = stored.userVote ?: "",
        metaThemeName = stored.metaThemeName ?: "",
        isBaa = stored.isBaa,
        isContraindications = stored.isContraindications,
        isCreditRisks = stored.isCreditRisks,
        isFinancialRisks = stored.isFinancialRisks,
        leadList = if (forList) emptyList() else stored.lead?.mapNotNull { it.parseToDetailItem() } ?: emptyList()
    )
}

/**
 * Keeps the query's order. mapNotNull drops only null elements, because toArticle returns null in
 * no other case.
 */
fun List<NewsDetailsStoredObject>.toArticles(forList: Boolean): List<Article> = mapNotNull { it.toArticle(forList) }

/** A list row to store: the fields a list shows (the body comes with the article). */
fun Article.toStoredObject(): NewsDetailsStoredObject = NewsDetailsStoredObject().also {
    // Only the fields a list row shows are copied. Everything else keeps the defaults of a new
    // NewsDetailsStoredObject, so the favourite flag, visits, votes, body and tags are not carried
    // by this object.
    it.id = id
    it.commentsCount = commentsCount
    it.header = title
    it.subheader = subheader
    it.publishAt = publishAt
    it.viewsCount = viewsCount
    it.isCommentsAllowed = isCommentsAllowed
    it.hasMainPhotoCommercialLabel = hasMainPhotoCommercialLabel
    // The photo is copied field by field into a new stored object, and a missing photo stays null.
    it.mainPhoto = mainPhoto?.let { photo ->
        PhotoStoredObject(photo.author, photo.description, photo.height, photo.path, photo.width, photo.position)
    }
    it.metaThemeName = metaThemeName
    // Stamped with the current time in milliseconds rather than the article's own updateTimeStamp,
    // so the row records when it was stored.
    it.updateTimeStamp = System.currentTimeMillis()
}

/**
 * A null list gives an empty one; null names and links become "", and ids are copied as they are.
 */
fun RealmList<CategoryStoredObject>?.toNewsTags(): List<NewsTag> =
    this?.map { NewsTag(it.id, it.name ?: "", it.url ?: "") } ?: emptyList()

fun LinkedNewsStoredObject.toNewsLink(): NewsLink = NewsLink(title ?: "", url ?: "")

/**
 * A missing text becomes "", and both colours are passed through unchanged.
 */
fun CommercialLabelStoredObject.toCommercialLabel(): CommercialLabel =
    CommercialLabel(text ?: "", textColor, backgroundColor)

/** The posts of an online article, each as the text of its paragraphs. */
fun List<PostItemStoredObject>.toNewsPosts(): List<NewsPost> = map { post ->
    NewsPost(
        post.id,
        post.data?.mapNotNull { it.getParagraph()?.text }?.joinToString("\n") ?: "",
        post.date ?: ""
    )
}

/** The stored posts as a plain list (to put ahead of the posts already stored). */
fun RealmList<PostItemStoredObject>.toPostsList(): List<PostItemStoredObject> = toList()

/**
 * The categories of an incoming article: a new list replaces the stored one, no list keeps it.
 * The incoming objects are saved in [realm] first.
 */
fun mergeRealmLists(
    stored: RealmList<CategoryStoredObject>?,
    incoming: RealmList<CategoryStoredObject>?,
    realm: Realm
): RealmList<CategoryStoredObject>? {
    // When no incoming list is given, the stored list is kept even if it is null. An empty
    // incoming list still replaces the stored one and clears the categories.
    if (incoming == null) return stored
    // The result goes into a fresh RealmList, so the stored list is never changed in place.
    val merged = RealmList<CategoryStoredObject>()
    // The incoming order is kept and duplicates are not removed; each element passes through
    // realm.O0 before it is added.
    incoming.forEach { merged.add(realm.O0(it)) }
    return merged
}

/** The digest's sections for one device kind, in their stored order. */
fun List<ConfigItemStoredObject>.toDigestConfig(timestamp: Long): DigestConfig =
    DigestConfig(
        map { stored ->
            ConfigItem(
                type = stored.sectionType ?: "",
                name = stored.path ?: "",
                params = ConfigItemParams(
                    offset = stored.offset,
                    limit = stored.limit,
                    title = stored.buttonText,
                    titleId = stored.buttonLink,
                    subtitle = stored.title,
                    subtitleId = stored.link
                ),
                appearances = stored.itemsType.map { Appearance.fromType(it) }
            )
        },
        timestamp
    )

/**
 * Missing texts become "" and a missing slide list becomes empty. A slide without a reference gets
 * a null link.
 */
fun StoriesStoredObject.toStory(): Story = Story(
    id = id,
    title = title ?: "",
    imageLink = imageLink ?: "",
    isViewed = isViewed,
    slidePosition = slidePosition,
    items = slides?.map { slide ->
        StorySlide(
            id = slide.id,
            position = slide.position,
            imageUrl = slide.imageLink ?: "",
            title = title ?: "",
            link = slide.reference?.let { StoryLink(it.text ?: "", it.url ?: "") },
            status = slide.status ?: ""
        )
    } ?: emptyList()
)

/** The stories strip: the stories in the order given. */
fun List<StoriesStoredObject>.toDigestStatus(): DigestStatus = DigestStatus(map { it.toStory() })

/**
 * Each of the three parts is optional. A missing stored object makes that part of SettingsState
 * null, and missing strings become "".
 */
fun toSettingsState(
    weather: WeatherStoredObject?,
    currency: CurrencyStoredObject?,
    traffic: TrafficStoredObject?
): SettingsState = SettingsState(
    weather?.let { WeatherInfo(city = it.cityTitle ?: "", temperature = it.currentTemperature, windSpeed = it.wind, iconKey = it.iconKey ?: "") },
    currency?.let { ExchangeData(it.dollarValue, it.dollarDelta, it.euroValue, it.euroDelta) },
    traffic?.let { ColorScheme(it.color ?: "", it.score ?: "", it.link ?: "") }
)

/**
 * Photos without an image are skipped, but the index is the position in the stored list. Stored
 * photos 0 (with image), 1 (without) and 2 (with) give items with indexes 0 and 2.
 */
fun List<PhotoOfTheDayStoredObject>.toArticleItems(): List<ArticleItem> = mapIndexedNotNull { index, photo ->
    val image = photo.image?.toGalleryPhoto() ?: return@mapIndexedNotNull null
    ArticleItem(photo.id, photo.header ?: "", image, photo.publishAt ?: "", photo.updatedAt ?: "", photo.url ?: "", index)
}

/**
 * Nothing is dropped here, so indexes run 0, 1, 2 and on. Without a video object the VideoItem is
 * null and the first link falls back to the page's url, then to "".
 */
fun List<VideoOfTheDayStoredObject>.toItemEntries(): List<ItemEntry> = mapIndexed { index, video ->
    // the video plays from its own link; the item's link is the article's page
    ItemEntry(video.id, video.header ?: "", video.video?.toVideoItem(), video.publishAt ?: "", video.updatedAt ?: "", video.video?.url ?: video.url ?: "", index, video.url ?: "")
}

/**
 * Each cover becomes one SupercoverDetails, in the same order. A missing image, record or theme
 * becomes null, and missing links become an empty list.
 */
fun List<SupercoverStoredObject>.toSavedNewsItems(): List<SavedNewsItem> = map { cover ->
    SupercoverDetails(
        image = cover.getImage()?.toGalleryPhoto(),
        labelTitle = cover.getLabelTitle() ?: "",
        links = cover.getLinks()?.map { it.toNewsLink() } ?: emptyList(),
        recordDetails = cover.getRecord()?.toRecordDetails(),
        themeDetails = cover.getTheme()?.let { theme ->
            ThemeDetails(theme.getId(), theme.getTitle() ?: "", theme.getRecords()?.map { it.toRecordDetails() } ?: emptyList())
        }
    )
}

/**
 * A non-empty customUrl wins; an empty or null one falls back to url, then to "". So customUrl ""
 * with url "/a" gives "/a".
 */
fun SupercoverRecordStoredObject.toRecordDetails(): RecordDetails = RecordDetails(
    id = getId(),
    title = getHeader() ?: "",
    type = getType() ?: "",
    date = getPublishAt() ?: "",
    url = getCustomUrl()?.takeIf { it.isNotEmpty() } ?: getUrl() ?: "",
    tags = getFormats().toNewsTags()
)
