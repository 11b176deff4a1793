/*
 * Turns a digest response and a stories response into Realm storage entities. DigestResponse.parse
 * first checks that config content and data are both present. It then reads the weather, currency
 * and traffic sections through the data keys named in the config header, and the supercover
 * section through a fixed key. It builds the ordered config list, then walks every data section by
 * its type string, filling the news, path, photo, video and opinion lists that go into one
 * ParsedDigestBundle. Null input to the smaller helpers gives null rather than an empty object,
 * and config positions come from one counter kept at file level.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList
import java.util.concurrent.atomic.AtomicInteger
import ru.fenroria.news.lib.news.data.response.ClippedDetailsDataResponseObject
import ru.fenroria.news.lib.news.data.response.ConfigItemObject
import ru.fenroria.news.lib.news.data.response.CategoryResponseObject
import ru.fenroria.news.lib.news.data.response.CurrencyObject
import ru.fenroria.news.lib.news.data.response.DigestResponse
import ru.fenroria.news.lib.news.data.response.DigestResultObject
import ru.fenroria.news.lib.news.data.response.DigestSectionContainerObject
import ru.fenroria.news.lib.news.data.response.Link
import ru.fenroria.news.lib.news.data.response.OpinionSectionDataObject
import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PhotosResponseObject
import ru.fenroria.news.lib.news.data.response.Record
import ru.fenroria.news.lib.news.data.response.ReferenceStoriesResponseObject
import ru.fenroria.news.lib.news.data.response.SlideResponseObject
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.response.SupercoverDataResponseObject
import ru.fenroria.news.lib.news.data.response.Theme
import ru.fenroria.news.lib.news.data.response.TrafficSectionDataObject
import ru.fenroria.news.lib.news.data.response.Video
import ru.fenroria.news.lib.news.data.response.VideosResponseObject
import ru.fenroria.news.lib.news.data.response.ViewTypeObject
import ru.fenroria.news.lib.news.data.response.WeatherSectionDataObject
import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverRecordStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SupercoverThemeStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject
import unnamed.ImageUrlDateUtils
import unnamed.ItemType

var v = false

/**
 * Shared by every call of createConfigList, which resets it at the start of each call and
 * increments it once per content item.
 */
private val configPositionCounter = AtomicInteger(0)

/**
 * Returns null when config content or data is null or empty; otherwise returns a bundle whose
 * lists may still be empty if no section matched.
 */
fun DigestResponse.parse(rubricName: String): ParsedDigestBundle? {
    val digestResponse = result
    // With a null result the safe-call chain yields null, which isNullOrEmpty treats as empty.
    // Passing both checks therefore guarantees that the `!!` on digestResponse below cannot throw.
    if (digestResponse?.config?.content.isNullOrEmpty()) return null
    if (digestResponse?.data.isNullOrEmpty()) return null // Early exit
    // Parse Weather, Currency, Traffic
    val weatherStored = createWeatherStoredObject(digestResponse!!)
    val currencyStored = createCurrencyStoredObject(digestResponse)
    val trafficStored = createTrafficStoredObject(digestResponse)
    // Unlike weather, currency and traffic, the supercover section is looked up under the literal
    // key "supercover", not through a header path. The supercover list holds zero or one element.
    val supercoverStored = createSupercoverStoredObjectFrom(digestResponse)
    // Make DigestMetaStoredObject
    val meta = DigestMetaStoredObject(rubricName, System.currentTimeMillis())
    // Make Stored Config
    val config = digestResponse.config
    // Non-null here because the first early exit already rejected null or empty content.
    val contentList = config?.content!!
    // A non-null header adds a widget at position 0, so the content items start at 1. For example,
    // a header plus three items gives positions 0, 1, 2, 3.
    val storedConfig: MutableList<ConfigItemStoredObject> = createConfigList(rubricName, contentList, config?.header != null)

    val supercoverList: MutableList<SupercoverStoredObject> = ArrayList()
    supercoverStored?.let { supercoverList.add(it) }
    val newsList: MutableList<NewsDetailsStoredObject> = ArrayList()
    val photosList: MutableList<PhotoOfTheDayStoredObject> = ArrayList()
    val videosList: MutableList<VideoOfTheDayStoredObject> = ArrayList()
    val linearList: MutableList<PathStoredObject> = ArrayList()
    val opinionsList: MutableList<OpinionStoredObject> = ArrayList()
    // One counter spans every linear section, so positions are global across keys. If the first
    // section has two items and the next has three, they get 0, 1 and then 2, 3, 4, following the
    // data map's iteration order.
    var linearItemPositionCounter = 0
    digestResponse.data!!.forEach { (key, value) ->
        if (value.sectionList.isNullOrEmpty()) return@forEach
        when (value.type) {
            "topNews",
            "trendingNews",
            "linearNews",
            "collectionNews",
            "listNews" -> {
                // The sequence is lazy, so mapTo pulls each element through onEach first. The path
                // entry and the news entry for one item are therefore added together, in the same
                // order. An element that is not a ClippedDetailsDataResponseObject makes the cast
                // throw, and a missing viewType is stored as "".
                value.sectionList?.asSequence()?.onEach {
                    val details = it as ClippedDetailsDataResponseObject
                    linearList.add(
                        PathStoredObject(
                            rubricName, key, details.id, details.viewType ?: "", linearItemPositionCounter++
                        )
                    )
                }?.mapTo(newsList) {
                    createNewsStoredObjectFrom(it as ClippedDetailsDataResponseObject)
                }
            }

            "photosOfTheDay" -> {
                // Each element must be a PhotosResponseObject, or the cast throws; the rubric name
                // is stamped on every item.
                value.sectionList?.mapTo(photosList) {
                    createPhotoOfTheDayStoredObjectFrom(rubricName, it as PhotosResponseObject)
                }
            }

            "videosOfTheDay" -> {
                // Each element must be a VideosResponseObject, or the cast throws.
                value.sectionList?.mapTo(videosList) {
                    createVideoOfTheDayStoredObjectFrom(rubricName, it as VideosResponseObject)
                }
            }

            "opinions" -> {
                // Each element must be an OpinionSectionDataObject, or the cast throws.
                value.sectionList?.mapTo(opinionsList) {
                    createOpinionStoredObjectFrom(it as OpinionSectionDataObject)
                }
            }
        }
    }

    // The opinion list is passed as a fresh ArrayList copy, while the other lists are passed as
    // built.
    return ParsedDigestBundle(
        rubricName = rubricName,
        config = storedConfig,
        meta = meta,
        weather = weatherStored,
        currency = currencyStored,
        traffic = trafficStored,
        supercoverList = supercoverList,
        newsList = newsList,
        photoList = photosList,
        videoList = videosList,
        path = linearList,
        opinionList = ArrayList(opinionsList)
    )
}

/**
 * A null or empty data list gives an empty RealmList, never null. Each story is stored as not
 * viewed, with the current time, and a missing id becomes 0.
 */
fun StoriesResponse.parse(): RealmList<StoriesStoredObject> {
    return if (data.isNullOrEmpty()) {
        RealmList()
    } else {
        val list = RealmList<StoriesStoredObject>()
        data.forEach { storiesResponseObject ->
            val item = StoriesStoredObject(
                id = storiesResponseObject.id ?: 0,
                title = storiesResponseObject.title,
                slides = createSlide(storiesResponseObject.slides),
                isViewed = false,
                timeStamp = System.currentTimeMillis(),
                imageLink = storiesResponseObject.imageLink
            )
            list.add(item)
        }
        list
    }
}

/**
 * Each call rebuilds the list from scratch and numbers items in content order, starting at 0, or
 * at 1 when isWeatherAdded inserts the widget.
 */
fun createConfigList(
    rubricName: String,
    contentList: List<ConfigItemObject>,
    isWeatherAdded: Boolean
): MutableList<ConfigItemStoredObject> {
    val storedConfig: MutableList<ConfigItemStoredObject> = ArrayList()

    // The reset keeps positions from carrying over from an earlier call.
    configPositionCounter.set(0)
    if (isWeatherAdded) {
        // The header widget takes the first position
        configPositionCounter.set(1)
        // The widget entry is always shown on mobile, tablet and tablet landscape.
        storedConfig.add(
            ConfigItemStoredObject(
                rubricName,
                "widget",
                0,
                isMobile = true,
                isTablet = true,
                isTabletLandscape = true,
            )
        )
    }

    // Every content item is kept, with no filtering by type.
    contentList.forEach { responseObject: ConfigItemObject ->
        storedConfig.add(
            ConfigItemStoredObject(
                rubricName,
                responseObject.type,
                position = configPositionCounter.get(),
                path = responseObject.path,
                title = responseObject.params?.title,
                link = responseObject.params?.link,
                buttonText = responseObject.params?.button_text,
                buttonLink = responseObject.params?.button_link,
                itemsType = createItemsList(responseObject.settings?.viewType),
                place = responseObject.settings?.place,
                isMobile = responseObject.settings?.types?.mobile != false,
                isTablet = responseObject.settings?.types?.tablet != false,
                isTabletLandscape = responseObject.settings?.types?.laptop != false,
                limit = responseObject.settings?.limit ?: 0,
                offset = responseObject.settings?.offset ?: 0,
            )
        )
        // Incremented after the add, so the item just added kept the previous value as its
        // position.
        configPositionCounter.incrementAndGet()
    }
    return storedConfig
}

/**
 * Articles is added before news. A null viewType, or both flags false, gives an empty list rather
 * than null.
 */
fun createItemsList(viewType: ViewTypeObject?): RealmList<String> {
    val items = RealmList<String>()
    if (viewType == null) return items
    if (viewType.articles) {
        items.add(ItemType.ARTICLES.toString())
    }
    if (viewType.news) {
        items.add(ItemType.NEWS.toString())
    }
    return items
}

/**
 * Returns null when the header has no currency path or the data map has no section under that key.
 * Otherwise it delegates to the overload that reads the currency pair.
 */
fun createCurrencyStoredObject(result: DigestResultObject): CurrencyStoredObject? {
    val currencyKey = result.config?.header?.currency?.path
        ?: return null
    return result.data?.get(currencyKey)?.let { createCurrencyStoredObject(it) }
}

fun createTrafficStoredObject(result: DigestResultObject): TrafficStoredObject? {
    val trafficKey = result.config?.header?.traffic?.path
        ?: return null
    // A section whose data is not traffic data turns into null through the safe cast, not an
    // exception.
    return result.data?.get(trafficKey)?.sectionData
        .let { it as? TrafficSectionDataObject }
        ?.let {
            TrafficStoredObject(it.icon, it.level, it.link)
        }
}

/**
 * Returns null when there is no "supercover" section or its data is of another type. Nested nulls
 * are passed through the helpers, each of which returns null.
 */
fun createSupercoverStoredObjectFrom(result: DigestResultObject): SupercoverStoredObject? {
    return result.data?.get("supercover")
        ?.sectionData
        ?.let { it as? SupercoverDataResponseObject }
        ?.let {
            SupercoverStoredObject(
                image = it.image.createPhotoStoredObjectFrom(),
                labelTitle = it.labelTitle,
                links = it.links.createLinksList(),
                record = it.record.createSupercoverRecordStoredObject(),
                theme =  it.theme.createTheme(),
            )
        }
}

/**
 * A null or empty slide list gives null, not an empty RealmList, so callers see null for stories
 * without slides. A missing id or position defaults to 0.
 */
fun createSlide(listSlideResponseoBject: List<SlideResponseObject>?) : RealmList<SlideStoredObject>? {
    return if (listSlideResponseoBject.isNullOrEmpty()) {
        null
    } else {
        listSlideResponseoBject.mapTo(RealmList()) {slide ->
            SlideStoredObject(
                id = slide.id ?: 0,
                position = slide.position ?: 0,
                reference = slide.reference.createReferenceStoriesResponseObject(),
                imageLink = slide.imageLink
            )
        }
    }
}

/**
 * Returns null when the receiver is null or when either text or url is null or empty. Because of
 * that check, the `?: ""` fallbacks below are never reached.
 */
fun ReferenceStoriesResponseObject?.createReferenceStoriesResponseObject() : ReferenceStoriesStoredObject? {
    if (this@createReferenceStoriesResponseObject?.text.isNullOrEmpty() || this@createReferenceStoriesResponseObject?.url.isNullOrEmpty()) return null
    return ReferenceStoriesStoredObject(
        text = this@createReferenceStoriesResponseObject?.text ?: "",
        url = this@createReferenceStoriesResponseObject?.url ?: ""
    )
}

/**
 * A null theme gives null. A null or empty records list gives an empty records list, and a record
 * that maps to null is dropped.
 */
fun Theme?.createTheme() : SupercoverThemeStoredObject? {
    if (this == null) return null
    val recordsObject: RealmList<SupercoverRecordStoredObject> = RealmList()
    if (!this.records.isNullOrEmpty()) {
        this.records.forEach {
            val record = it.createSupercoverRecordStoredObject()
            if (record != null) {
                recordsObject.add(record)
            }
        }
    }
    return SupercoverThemeStoredObject(
        id = this.id,
        link = this.link,
        title = this.title,
        records = recordsObject
    )
}

/**
 * A null record gives null; category lists that are null or empty stay null through
 * createCategoryStoredObjectListFrom.
 */
fun Record?.createSupercoverRecordStoredObject() : SupercoverRecordStoredObject? {
    if (this == null) return null
    return SupercoverRecordStoredObject(
        id = this.id,
        commentsCount = this.commentsCount,
        customUrl = this.customUrl,
        formats = this.formats.createCategoryStoredObjectListFrom(),
        header = this.header,
        mainPhoto = this.mainPhoto.createPhotoStoredObjectFrom(),
        publishAt = this.publishAt,
        rubrics = this.rubrics.createCategoryStoredObjectListFrom(),
        subheader = this.subheader,
        themes = this.themes.createCategoryStoredObjectListFrom(),
        type = this.type,
        url = this.urls?.url,
        urlComment = this.urls?.urlComments,
        viewsCount = this.viewsCount
    )
}

/**
 * A null or empty list gives null. Each link's path is stored as the url.
 */
fun List<Link>?.createLinksList() : RealmList<LinkedNewsStoredObject>? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        val list = RealmList<LinkedNewsStoredObject>()
        this.forEach {
            list.add(
                LinkedNewsStoredObject(
                    title = it.title,
                    url = it.path
                )
            )
        }
        list
    }
}

/**
 * When both the path mask and the hash mask are present, the stored url is built from them by
 * ImageUrlDateUtils and the response's own url is ignored; otherwise the raw url is kept. Position
 * defaults to 0.
 */
fun PhotoBlockResponseObject?.createPhotoStoredObjectFrom(position: Int = 0): PhotoStoredObject? {
    if (this == null) return null
    return if (this.resizeParams.pathMask != null && this.resizeParams.hashMask != null)
        PhotoStoredObject(
            author = this.author,
            description = this.description,
            height = this.height,
            url = ImageUrlDateUtils.buildImageUrl(this.resizeParams.pathMask, this.resizeParams.hashMask),
            width = this.width,
            position = position,
            imageType = this.imageType,
        )
    else
        PhotoStoredObject(
            author = this.author,
            description = this.description,
            height = this.height,
            url = this.url,
            width = this.width,
            position = position,
            imageType = this.imageType,
        )
}

/**
 * A null or empty list gives null instead of an empty RealmList, so the stored entity cannot tell
 * a missing list from an empty one.
 */
fun List<CategoryResponseObject>?.createCategoryStoredObjectListFrom(): RealmList<CategoryStoredObject>? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        val list = RealmList<CategoryStoredObject>()
        this.forEach {
            list.add(
                CategoryStoredObject(
                    id = it.id,
                    name = it.name,
                    url = it.url
                )
            )
        }
        list
    }
}

/**
 * Missing counts default to 0 and missing comment permission to false. Only the first author
 * supplies the avatar and name, and both stay null when there are no authors.
 */
fun createOpinionStoredObjectFrom(
    opinionStoredObject: OpinionSectionDataObject
): OpinionStoredObject {
    return OpinionStoredObject(
        id = opinionStoredObject.id,
        commentsCount = opinionStoredObject.commentsCount ?: 0,
        header = opinionStoredObject.header,
        isCommentsAllowed = opinionStoredObject.isCommentsAllowed ?: false,
        mainPhoto = opinionStoredObject.mainPhoto,
        publishAt = opinionStoredObject.publishAt,
        updatedAt = opinionStoredObject.updatedAt,
        viewsCount = opinionStoredObject.viewsCount ?: 0,
        viewType = opinionStoredObject.viewType,
        subheader = opinionStoredObject.subheader,
        url = opinionStoredObject.urls?.url,
        authorAvatar = opinionStoredObject.authors?.firstOrNull()?.avatar?.fileName,
        authorName = opinionStoredObject.authors?.firstOrNull()?.name
    )
}

/**
 * The image goes through the photo helper, so a masked image is stored with its built url.
 */
fun createPhotoOfTheDayStoredObjectFrom(
    rubricName: String,
    photoResponseObject: PhotosResponseObject
): PhotoOfTheDayStoredObject {
    return PhotoOfTheDayStoredObject(
        rubricName = rubricName,
        id = photoResponseObject.id,
        header = photoResponseObject.header,
        image = photoResponseObject.image.createPhotoStoredObjectFrom(),
        publishAt = photoResponseObject.publishAt,
        updatedAt = photoResponseObject.updatedAt,
        url = photoResponseObject.url
    )
}

/**
 * A null video stays null in the stored object.
 */
fun createVideoOfTheDayStoredObjectFrom(
    rubricName: String,
    videoResponseObject: VideosResponseObject
): VideoOfTheDayStoredObject {
    return VideoOfTheDayStoredObject(
        rubricName = rubricName,
        id = videoResponseObject.id,
        header = videoResponseObject.header,
        publishAt = videoResponseObject.publishAt,
        updatedAt = videoResponseObject.updatedAt,
        url = videoResponseObject.url,
        video = videoResponseObject.video.createVideoStoredObjectFrom()
    )
}

/**
 * Needs at least two items and reads only the first two. Each must be a CurrencyObject, or the
 * cast throws.
 */
fun createCurrencyStoredObject(
    sectionData: DigestSectionContainerObject
): CurrencyStoredObject? {
    val sectionList = sectionData.sectionList

    // Early exit
    if (sectionList.isNullOrEmpty()) return null
    if (sectionList.size < 2) return null

    // Parse
    var usd = sectionList[0] as CurrencyObject
    var eur = sectionList[1] as CurrencyObject
    // The items may come in either order
    if (usd.name != "usd") {
        val first = usd
        usd = eur
        eur = first
    }

    // Return
    return CurrencyStoredObject(usd.value, usd.delta, eur.value, eur.delta)
}

/**
 * Returns null without a header weather path, without a section under that key, or when that
 * section's data is not weather data. A missing wind speed is stored as 0.
 */
fun createWeatherStoredObject(result: DigestResultObject): WeatherStoredObject? {
    val weatherKey = result.config?.header?.weather?.path
        ?: return null
    return result.data?.get(weatherKey)?.sectionData
        .let { it as? WeatherSectionDataObject }
        ?.let {
            WeatherStoredObject(
                cityTitle = it.city,
                iconKey = it.icon,
                currentTemperature = it.temperature,
                wind = it.wind?.speed ?: 0,
            )
        }
}

/**
 * A null updatedAt is passed to the date parser as an empty string, and whatever that parse
 * returns is stored as the update timestamp.
 */
fun createNewsStoredObjectFrom(details: ClippedDetailsDataResponseObject): NewsDetailsStoredObject {
    return NewsDetailsStoredObject(
        id = details.id,
        commentsCount = details.commentsCount,
        header = details.header,
        mainPhoto = details.mainPhoto.createPhotoStoredObjectFrom(),
        publishAt = details.publishAt,
        updateTimeStamp = ImageUrlDateUtils.parseIsoDateTime(details.updatedAt ?: ""),
        rubrics = details.rubrics.createCategoryStoredObjectListFrom(),
        subheader = details.subheader,
        trend = details.trend,
        formats = details.formats.createCategoryStoredObjectListFrom(),
        themes = details.themes.createCategoryStoredObjectListFrom(),
        viewsCount = details.viewsCount,
        hasMainPhotoCommercialLabel = details.hasMainPhotoCommercialLabel ?: false,
        isCommentsAllowed = details.isCommentsAllowed
    )
}

/**
 * A null video gives null; the preview image goes through the photo helper, so masked previews get
 * the built url.
 */
fun Video?.createVideoStoredObjectFrom(): VideoStoredObject? {
    return if (this == null) null
    else {
        VideoStoredObject(
            author = this.author,
            description = this.description,
            previewImage = this.previewImage.createPhotoStoredObjectFrom(),
            sourceName = this.sourceName,
            url = this.url
        )
    }
}
