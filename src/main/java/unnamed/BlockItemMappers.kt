/*
 * Turns Realm-stored article blocks into the details list's items, with one extension function per
 * block type. Nested photos go through toGalleryPhoto; a missing one becomes null or an empty
 * zero-size placeholder, depending on the target field. Missing lists become empty lists.
 * toForeignAgentItem, toImagesPollItem, toParagraphItem and toSpoilerItem accept a null receiver.
 */
package unnamed

import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SpoilerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject

/*
 * The stored blocks of an article (BlockElement's fields) as the blocks the details list shows.
 * Missing texts become "", missing sizes 0.
 */

fun PhotoStoredObject.toGalleryPhoto(): GalleryPhoto =
    GalleryPhoto(url ?: "", description, author, width, height, position)

/**
 * Takes the same fields as toGalleryPhoto plus imageType; only url is defaulted, and description
 * and author pass through unchanged.
 */
fun PhotoStoredObject.toPhotoItem(): DetailsPhotoItem =
    DetailsPhotoItem(url ?: "", description, author, width, height, position, imageType)

/**
 * A missing photo stays null here instead of becoming a placeholder, unlike in the double-photo
 * and logo mappers.
 */
fun AudioStoredObject.toAudioItem(): AudioItem =
    AudioItem(author ?: "", description ?: "", photo?.toGalleryPhoto(), url ?: "")

/**
 * The stored type becomes the item's first field; all three fields default to empty when null.
 */
fun DocumentStoredObject.toDocumentItem(): LinkItem2 =
    LinkItem2(type ?: "", description ?: "", url ?: "")

/**
 * A missing side becomes an empty GalleryPhoto of width and height 0, so the item always holds
 * both photos.
 */
fun DoublePhotoStoredObject.toDoublePhotoItem(): DoublePhotoItem =
    DoublePhotoItem(
        description ?: "",
        leftPhoto?.toGalleryPhoto() ?: GalleryPhoto("", null, null, 0, 0),
        rightPhoto?.toGalleryPhoto() ?: GalleryPhoto("", null, null, 0, 0)
    )

/**
 * Pairs each contact channel with a fixed key, drops the null or empty ones and keeps the rest in
 * list order. For example, with only phone "123" and telegram "t" set, the result is {phone=123,
 * telegram=t}. The !! cannot throw, because the filter has already removed the nulls.
 */
fun FeedbackStoredObject.toFeedbackItem(): FeedbackItem =
    FeedbackItem(
        title ?: "",
        text ?: "",
        listOf(
            "phone" to phone, "email" to email, "instagram" to instagram, "telegram" to telegram,
            "viber" to viber, "vk" to vk, "whatsApp" to whatsApp, "youtube" to youtube
        ).filter { !it.second.isNullOrEmpty() }.associate { it.first to it.second!! }
    )

/**
 * A null receiver gives an item with empty text.
 */
fun String?.toForeignAgentItem(): ForeignAgentItem = ForeignAgentItem(this ?: "")

/**
 * A null photo list gives an empty gallery; each photo goes through toGalleryPhoto and keeps its
 * position.
 */
fun GalleryStoredObject.toGalleryItem(): PhotoGalleryItem =
    PhotoGalleryItem(photoList?.map { it.toGalleryPhoto() } ?: emptyList())

/**
 * Width and height are copied as stored; only the three texts are defaulted.
 */
fun GifStoredObject.toGifItem(): GifItem =
    GifItem(source ?: "", description ?: "", author ?: "", width, height)

/**
 * A null receiver returns null, so callers must handle a missing poll. With no settings object,
 * every setting takes ImagesPollItem.Settings' own defaults. Otherwise each null setting gets the
 * default written here: isActive and showResultsBlock true, the other flags false, the ratios 0.
 */
fun ImagesPollStoredObject?.toImagesPollItem(): ImagesPollItem? {
    if (this == null) return null
    // Read once into a local, so the null check and the field reads below see the same object, and
    // Kotlin can smart-cast it.
    val settings = settingsPoll
    return ImagesPollItem(
        id = id,
        header = header ?: "",
        settings = if (settings == null) ImagesPollItem.Settings() else ImagesPollItem.Settings(
            dateEnd = settings.dateEnd ?: "",
            hideResults = settings.hideResults ?: false,
            isActive = settings.isActive ?: true,
            isNumber = settings.isNumber ?: false,
            multipleChoice = settings.multipleChoice ?: false,
            onlyAuthorized = settings.onlyAuthorized ?: false,
            showResultsBlock = settings.showResultsBlock ?: true,
            ratioX = settings.ratioX ?: 0,
            ratioY = settings.ratioY ?: 0
        ),
        answers = answers?.map {
            // Each answer's nulls become empty text, 0 or false; id is copied unchanged.
            AnswerPoll(
                id = it.id,
                description = it.description ?: "",
                link = it.link ?: "",
                position = it.position ?: 0,
                resultHeader = it.resultHeader ?: "",
                imageHeight = it.imageHeight ?: 0,
                imageUrl = it.imageUrl ?: "",
                imageWidth = it.imageWidth ?: 0,
                isVoted = it.isVoted ?: false,
                votesCount = it.votesCount ?: 0
            )
        } ?: emptyList(),
        votedUsersCount = votedUsersCount ?: 0
    )
}

/**
 * Wraps the string unchanged.
 */
fun String.toInstagramItem(): InstagramItem = InstagramItem(this)

/**
 * A missing image becomes an empty GalleryPhoto of zero size, and a missing source becomes empty.
 */
fun LogoStoredObject.toLogoItem(): ImageReference =
    ImageReference(image?.toGalleryPhoto() ?: GalleryPhoto("", null, null, 0, 0), source ?: "")

/**
 * A null receiver gives a paragraph with empty text.
 */
fun String?.toParagraphItem(): ParagraphItem = ParagraphItem(this ?: "")

/**
 * Answers become (answerId, content) pairs in stored order. The four settings flags are passed by
 * position, so their order must match PollItem.Settings' parameters. The photo stays null when the
 * poll has no image.
 */
fun PollStoredObject.toPollItem(): PollItem =
    PollItem(
        pollId = pollId ?: "",
        id = newsId,
        question = pollTitle ?: "",
        endDate = date ?: "",
        settings = PollItem.Settings(isMultipleChoice, isHidden, totalAsNumber, isForAuthorized),
        answers = answerList?.map { (it.answerId ?: "") to (it.content ?: "") } ?: emptyList(),
        photo = pollImage?.toGalleryPhoto(),
        targetUrl = targetUrl ?: ""
    )

/**
 * A null receiver gives a spoiler with an empty title and empty content, instead of null as
 * toImagesPollItem returns.
 */
fun SpoilerStoredObject?.toSpoilerItem(): SpoilerItem =
    SpoilerItem(this?.getTitle() ?: "", this?.getContent() ?: "")

/**
 * Reads the answers through getters; answerId and the correct flag are copied unchanged, while
 * content and answer default to empty. A null answer list gives no answers.
 */
fun TestStoredObject.toTestItem(): TestItem =
    TestItem(
        id = testId ?: "",
        question = testQuestion ?: "",
        photo = pollImage?.toGalleryPhoto(),
        answers = answerList?.map {
            TestAnswer(it.getAnswerId(), it.getContent() ?: "", it.isCorrect(), it.getAnswer() ?: "")
        } ?: emptyList()
    )

/**
 * previewImage stays null when absent; the four texts default to empty.
 */
fun VideoStoredObject.toVideoItem(): VideoItem =
    VideoItem(url ?: "", previewImage?.toGalleryPhoto(), description ?: "", author ?: "", sourceName ?: "")

/**
 * Options become (id, text) pairs in stored order. Questions keep their correctAnswerId and photo,
 * and results keep correctAnswersCount with their text and photo. A null list of any of the three
 * becomes empty.
 */
fun YesNoTestStoredObject.toYesNoTestItem(): YesNoTestItem =
    YesNoTestItem(
        id = testId ?: "",
        description = description ?: "",
        photo = photo?.toGalleryPhoto(),
        options = answersOptions?.map { it.id to it.text } ?: emptyList(),
        questions = questions?.map {
            YesNoTestItem.YesNoQuestion(it.id, it.text, it.correctAnswerId, it.photo?.toGalleryPhoto())
        } ?: emptyList(),
        results = results?.map {
            YesNoTestItem.YesNoResult(it.correctAnswersCount, it.text, it.photo?.toGalleryPhoto())
        } ?: emptyList()
    )
