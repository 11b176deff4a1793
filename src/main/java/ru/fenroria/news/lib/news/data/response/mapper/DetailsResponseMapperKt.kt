/*
 * Converts parsed news responses into Realm-backed stored objects: article details, live-update
 * posts, poll results and image-poll votes. Each response block in an article body is sent through
 * one type dispatch that builds a BlockElement for it. That pass carries running photo, video,
 * test and poll counters. The details builder first converts the main text and then uses the
 * counters it ends with as the start for posts, lead and cards. The parse extension functions at
 * the end are the entry points, and they put the built lists and scalar fields into one stored
 * object.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList
import java.util.regex.Matcher
import java.util.regex.Pattern

import ru.fenroria.news.lib.news.data.response.AdsBannerResponseObject
import ru.fenroria.news.lib.news.data.response.AudioResponseObject
import ru.fenroria.news.lib.news.data.response.BlockElementResponseObject
import ru.fenroria.news.lib.news.data.response.CardItemResponseObject
import ru.fenroria.news.lib.news.data.response.CustomWidgetResponseObject
import ru.fenroria.news.lib.news.data.response.DetailsDataResponseObject
import ru.fenroria.news.lib.news.data.response.DisclaimerResponseObject
import ru.fenroria.news.lib.news.data.response.DocumentResponseObject
import ru.fenroria.news.lib.news.data.response.DoublePhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.FeedbackBlockResponseObject
import ru.fenroria.news.lib.news.data.response.ForeignAgentBlockResponseObject
import ru.fenroria.news.lib.news.data.response.GalleryResponseObject
import ru.fenroria.news.lib.news.data.response.GifResponseObject
import ru.fenroria.news.lib.news.data.response.IFrameBlockResponseObject
import ru.fenroria.news.lib.news.data.response.ImagesPollBlockResponseObject
import ru.fenroria.news.lib.news.data.response.InsetResponseObject
import ru.fenroria.news.lib.news.data.response.InstagramResponseObject
import ru.fenroria.news.lib.news.data.response.LogoResponseObject
import ru.fenroria.news.lib.news.data.response.NewPostsResponse
import ru.fenroria.news.lib.news.data.response.NewsDetailsResponse
import ru.fenroria.news.lib.news.data.response.OpinionDisclaimerResponseObject
import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PollBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PollImagesResponse
import ru.fenroria.news.lib.news.data.response.PollResultResponse
import ru.fenroria.news.lib.news.data.response.PostItemResponseObject
import ru.fenroria.news.lib.news.data.response.QuoteResponseObject
import ru.fenroria.news.lib.news.data.response.ReferenceResponseObject
import ru.fenroria.news.lib.news.data.response.SpoilerBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TestBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TestResultBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TextBlockResponseObject
import ru.fenroria.news.lib.news.data.response.VideoItemResponseObject
import ru.fenroria.news.lib.news.data.response.YesNoTestBlockResponseObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AdsBannerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ForeignAgentStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SpoilerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject

import unnamed.GalleryPhoto
import unnamed.ImageUrlDateUtils

/**
 * Both groups are reluctant, so only the inner text of the first span is captured. For example,
 * "<span class=\"x\">Ad</span> more" gives group 1 = "Ad". Without DOTALL, "." does not match a
 * line break, so a span split across lines is not found.
 */
val COMMERCIAL_TEXT: Pattern = Pattern.compile("<span.*?>(.*?)<\\/span>")

/**
 * Returns true only when the whole string is one tag. For example, "<span class='a'>" matches, but
 * "<b>x</b>" and "x" do not. Quoted attribute values may contain ">". Null gives false. The
 * pattern is compiled anew on every call.
 */
fun isValidHTMLTag(str: String?): Boolean {
    val htmlTagPattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    if (str == null) {
        return false
    }
    val matcher = htmlTagPattern.matcher(str)
    return matcher.matches()
}

fun createAudioItem(responseItem: AudioResponseObject): BlockElement {
    return BlockElement(
        audio = AudioStoredObject(
            author = responseItem.author,
            description = responseItem.description,
            photo = createPhotoStoredObjectFrom(responseItem.photo),
            url = responseItem.url
        )
    )
}

/**
 * Turns null into "" so that label constructors always get a non-null string. Any non-empty text,
 * including whitespace, is returned as it is.
 */
fun validateLabelText(text: String?): String = when {
    text.isNullOrEmpty() -> ""
    else -> text
}

// Paragraph ends become "*divider*" markers so the text can later be split into separate blocks.
private fun clearText(text: String, withDivider: Boolean): String {
    // clearText is called only with true in this file, so the marker is always inserted there.
    // With false, paragraph and list ends are just removed.
    val divider = if (withDivider) "*divider*" else ""
    // The order matters. "</p>" becomes the marker first, and then any opening "<p ...>" is
    // normalised and removed. For example, "<p class=\"a\">One</p><p>Two</p>" becomes
    // "One*divider*Two*divider*". Newlines are dropped after trimming. List tags are renamed to
    // oll/ull/lii, and each closing list tag also gets a marker, so a list ends its own segment.
    return text.replace("<\\/p>".toRegex(), divider)
        .replace("<p.*?>".toRegex(), "<p>")
        .replace("<br\\s*\\/>|<p>\\s*?<\\/p>|<p>\\s*?<br\\s*?/>\\s*?<\\/p>".toRegex(), "<br>")
        .trim()
        .replace("\n", "")
        .replace("<p>", "")
        .replace("</p>", "")
        .replace("<ol>", "<oll>")
        .replace("</ol>", "</oll>$divider")
        .replace("<ul>", "<ull>")
        .replace("</ul>", "</ull>$divider")
        .replace("<li>", "<lii>")
        .replace("</li>", "</lii>")
}

/**
 * Returns null whenever isCommercial is false, whatever the label is.
 */
fun createCommercialStoredLabel(label: String?, isCommercial: Boolean): CommercialLabelStoredObject? {
    val commercialText = if (isCommercial) {
        // A null label is matched as "", which finds nothing and falls through to the fallback
        // below.
        val matcher: Matcher = COMMERCIAL_TEXT.matcher(label ?: "")

        if (matcher.find()) {
            // The span's inner text becomes the label. An empty capture such as "<span></span>"
            // gives an empty label instead of null.
            CommercialLabelStoredObject(validateLabelText(matcher.group(1)))
        } else {
            null
        }

    } else {
        return null
    }

    // Reached only for commercial items with no span. A null or empty label, or a label that is
    // one bare tag such as "<div>", gives an empty label. Plain text is kept verbatim.
    return commercialText ?: run {
        if (label.isNullOrEmpty() || isValidHTMLTag(label)) {
            CommercialLabelStoredObject("")
        } else {
            CommercialLabelStoredObject(label)
        }
    }
}

/**
 * Wraps the widget in a full HTML page. With an empty script and content "<div/>", the result is
 * "<html><head></head><body style=\"margin: 0; padding: 0\"><div/></body></html>".
 */
fun createCustomWidgetItem(responseItem: CustomWidgetResponseObject): BlockElement {
    val html = StringBuilder()
        .append("<html><head>")
    // The script goes into the head only when it is non-empty.
    if (responseItem.script.length > 0) {
        html.append(responseItem.script)
    }
    html.append("</head><body style=\"margin: 0; padding: 0\">")
        .append(responseItem.content)
        .append("</body></html>")

    return BlockElement(
        customWidget = CustomWidgetStoredObject(
            source = html.toString()
        )
    )
}

private fun createDisclaimerItem(disclaimer: DisclaimerResponseObject): BlockElement =
    BlockElement(
        disclaimer = DisclaimerStoredObject(
            source = disclaimer.source
        )
    )

fun createDocumentItem(responseItem: DocumentResponseObject): BlockElement =
    BlockElement(
        document = DocumentStoredObject(
            type = responseItem.type,
            description = responseItem.description,
            url = responseItem.url
        )
    )

/**
 * The left photo takes position photoCounter and the right one photoCounter + 1. For example, 4
 * gives positions 4 and 5. The dispatcher then advances its counter by 2 to match.
 */
private fun createDoublePhotoItem(block: DoublePhotoBlockResponseObject, photoCounter: Int): BlockElement =
    BlockElement(
        doublePhoto = DoublePhotoStoredObject(
            description = block.description,
            leftPhoto = createPhotoStoredObjectFrom(block.left, photoCounter),
            rightPhoto = createPhotoStoredObjectFrom(block.right, photoCounter.inc())
        )
    )

/**
 * The non-null assertion on id throws a NullPointerException if the response has no id, and that
 * aborts the whole conversion.
 */
fun createFeedbackItem(responseItem: FeedbackBlockResponseObject): BlockElement =
    BlockElement(
        feedback = FeedbackStoredObject(
            responseItem.id!!,
            responseItem.text,
            responseItem.title,
            responseItem.phone,
            responseItem.email,
            responseItem.instagram,
            responseItem.telegram,
            responseItem.viber,
            responseItem.vk,
            responseItem.whatsApp,
            responseItem.youtube
        )
    )

private fun createForeignAgentItem(foreignAgent: ForeignAgentBlockResponseObject): BlockElement =
    BlockElement(
        foreignAgent = ForeignAgentStoredObject(
            foreignAgent.text
        )
    )

/**
 * Positions are given in order from initPhotoCounter. A photo whose stored object comes back null
 * is skipped and uses no position. For example, a start of 3 with photos a, skipped, b gives a = 3
 * and b = 4.
 */
private fun createGalleryItem(gallery: GalleryResponseObject, initPhotoCounter: Int): BlockElement {
    var photoCounter = initPhotoCounter
    val photos = RealmList<PhotoStoredObject>()
    for (photo in gallery.photoList) {
        val photoItem = createPhotoStoredObjectFrom(photo, photoCounter) ?: continue
        photos.add(photoItem)
        photoCounter++
    }
    return BlockElement(
        gallery = GalleryStoredObject(photos)
    )
}

fun createGifItem(responseItem: GifResponseObject): BlockElement =
    BlockElement(
        gif = GifStoredObject(
            responseItem.author, responseItem.description,
            responseItem.url,
            responseItem.height,
            responseItem.width
        )
    )

/**
 * A missing source is stored as an empty string. Content and author are passed through unchanged.
 */
private fun createIFrameItem(block: IFrameBlockResponseObject): BlockElement =
    BlockElement(
        iframe = IFrameStoredObject(
            block.source ?: "",
            block.content,
            block.author
        )
    )

/**
 * Returns null when the block has no id.
 */
fun createImagesPollItem(responseItem: ImagesPollBlockResponseObject): BlockElement? {
    val responseId = responseItem.id ?: return null
    val answersVal = RealmList<AnswerPollStoredObject>()
    // Answers without an id are dropped. Missing image fields default to "" for text and 0 for
    // sizes, so each stored answer has non-null image data.
    responseItem.answers?.forEach { response ->
        response.id?.also { pollAnswerId ->
            answersVal.add(
                AnswerPollStoredObject(
                    id = pollAnswerId.toLong(),
                    description = response.description ?: "",
                    link = response.link,
                    position = response.position,
                    resultHeader = response.resultHeader,
                    imageAuthor = response.image?.author ?: "",
                    imageDescription = response.image?.description ?: "",
                    imageFileMask = response.image?.fileMask ?: "",
                    imageHeight = response.image?.height ?: 0,
                    imageSourceName = response.image?.sourceName ?: "",
                    imageUrl = response.image?.url ?: "",
                    imageWidth = response.image?.width ?: 0
                )
            )
        }
    }
    // Settings are null when the response has none. The settings reuse the block's id, and a
    // missing ratio stores 0 for x and 0 for y.
    val settingsVal = responseItem.settingsResponseObject?.let { response ->
        SettingsStoredObject(
            id = responseItem.id,
            dateEnd = response.dateEnd,
            hideResults = response.hideResults,
            isActive = response.isActive,
            isNumber = response.isNumber,
            multipleChoice = response.multipleChoice,
            onlyAuthorized = response.onlyAuthorized,
            showResultsBlock = response.showResultsBlock,
            ratioX = response.ratio?.x ?: 0,
            ratioY = response.ratio?.y ?: 0
        )
    }
    return BlockElement(
        imagesPoll = ImagesPollStoredObject(
            id = responseId,
            header = responseItem.header,
            settingsPoll = settingsVal,
            answers = answersVal
        )
    )
}

fun createInsetItem(responseItem: InsetResponseObject): BlockElement =
    BlockElement(
        inset = InsetStoredObject(
            responseItem.text
        )
    )

fun createInstagramItem(responseItem: InstagramResponseObject): BlockElement =
    BlockElement(
        instagram = InstagramStoredObject(
            imageUrl = responseItem.imageUrl,
            subtitle = responseItem.subtitle,
            title = responseItem.title,
            url = responseItem.url
        )
    )

/**
 * Returns null for a null or empty list, not an empty RealmList. Each link keeps its header, and a
 * missing url becomes "". Order and duplicates are kept.
 */
fun createLinksList(list: List<DetailsDataResponseObject>?): RealmList<LinkedNewsStoredObject>? {
    if (list.isNullOrEmpty()) return null
    return RealmList<LinkedNewsStoredObject>().apply {
        list.forEach {
            val header = it.header
            val url = it.urls?.url ?: ""
            add(LinkedNewsStoredObject(header, url))
        }
    }
}

fun createLogoItem(responseItem: LogoResponseObject): BlockElement {
    return BlockElement(
        logo = LogoStoredObject(
            image = createPhotoStoredObjectFrom(responseItem.image),
            source = responseItem.sourse
        )
    )
}

fun createOpinionDisclaimerItem(responseItem: OpinionDisclaimerResponseObject): BlockElement =
    BlockElement(
        opinionDisclaimer = OpinionDisclaimerStoredObject(
            text = responseItem.text
        )
    )

/**
 * A null obj still gives a photo: an empty path built from two empty masks, null text and 0 for
 * width and height. Only the position comes from counter.
 */
fun createPhotoItem(obj: PhotoBlockResponseObject?, counter: Int) =
    GalleryPhoto(
        path = ImageUrlDateUtils.buildHashedPath(
            obj?.resizeParams?.pathMask ?: "",
            obj?.resizeParams?.hashMask ?: ""
        ),
        description = obj?.description,
        author = obj?.author,
        width = obj?.width ?: 0,
        height = obj?.height ?: 0,
        position = counter
    )

/**
 * Returns null when the item list or the media is missing, or when the item list is empty. In
 * those cases the caller does not advance pollCounter.
 */
fun createPoll(
    responseItem: PollBlockResponseObject,
    targetUrl: String,
    id: Long,
    pollCounter: Int
): BlockElement? {
    val pollItems = responseItem.pollItemList ?: return null
    val pollMedia = responseItem.media ?: return null
    val pollAnswers = RealmList<PollAnswerStoredObject>().apply {
        pollItems.forEach {
            add(PollAnswerStoredObject(
                answerId = it.answerId,
                content = it.content
            ))
        }
    }
    if (pollAnswers.isEmpty()) {
        return null
    }
    // Every non-digit character is removed from media.poll, so "poll_123" gives the id "123". A
    // string with no digits gives "".
    val voteId = "[^\\d]".toRegex().replace(replacement = "", input = pollMedia.poll)
    // Each integer flag counts as true only when it equals 1. Values such as 0 or 2 are stored as
    // false. The poll image always takes position 0 and not the running photo counter.
    return BlockElement(
        poll = PollStoredObject(
            pollId = voteId,
            newsId = id,
            isMultipleChoice = pollMedia.multiple == 1,
            isHidden = pollMedia.hidden == 1,
            date = pollMedia.status,
            totalAsNumber = pollMedia.totalAsNumber == 1,
            isForAuthorized = pollMedia.auth == 1,
            pollTitle = responseItem.pollTitle,
            pollImage = createPhotoStoredObjectFrom(responseItem.pollImage, 0),
            answerList = pollAnswers,
            targetUrl = targetUrl,
            pollPosition = pollCounter
        )
    )
}

/**
 * Returns null for a null or empty list. Otherwise it copies each string in order, keeping
 * duplicates.
 */
fun createRealmListFromStrings(list: List<String>?): RealmList<String>? {
    if (list.isNullOrEmpty()) return null
    return RealmList<String>().apply {
        list.forEach {
            add(it)
        }
    }
}

fun createReferenceItem(responseItem: ReferenceResponseObject): BlockElement =
    BlockElement(
        reference = ReferenceStoredObject(responseItem.text)
    )

private fun createSpoilerItem(spoiler: SpoilerBlockResponseObject): BlockElement =
    BlockElement(
        spoilerItem = SpoilerStoredObject(
            content = spoiler.content,
            title = spoiler.title
        )
    )

/**
 * Returns null when the answers or the media are missing, or when there are no answers. In those
 * cases testCounter is not incremented by the dispatcher.
 */
fun createTestItem(responseItem: TestBlockResponseObject): BlockElement? {
    val testItems = responseItem.testItemList ?: return null
    val media = responseItem.media ?: return null
    val testAnswers = RealmList<TestAnswerStoredObject>().apply {
        testItems.forEach {
            // Any non-zero isCorrect value, not only 1, marks the answer as correct.
            add(TestAnswerStoredObject(
                answerId = it.answerId,
                content = it.content,
                isCorrect = it.isCorrect != 0,
                answer = it.answer
            ))
        }
    }
    if (testAnswers.isEmpty()) {
        return null
    }
    return BlockElement(
        test = TestStoredObject(
            testId = media.testId,
            pollImage = createPhotoStoredObjectFrom(responseItem.pollImage, 0),
            testQuestion = responseItem.pollTitle,
            answerList = testAnswers
        )
    )
}

/**
 * The result image always takes position 0. These results are collected apart from the content
 * blocks and are not placed into them.
 */
fun createTestResultItem(responseItem: TestResultBlockResponseObject): TestResultStoredObject =
    TestResultStoredObject(
        title = responseItem.title,
        maxThreshold = responseItem.maxThreshold,
        resultImage = createPhotoStoredObjectFrom(responseItem.resultImage, 0)
    )

/**
 * Splits one HTML text block into several blocks at paragraph and list boundaries. For example,
 * "<p>A</p><table><tr><td>1</td></tr></table>" is cleaned to "A*divider*<table>…</table>", which
 * gives a paragraph "A" and then a table block. Null, empty or fully stripped text gives an empty
 * list.
 */
private fun createTextItem(block: TextBlockResponseObject): List<BlockElement> {
    if (block.text.isNullOrEmpty()) return listOf()
    val source = clearText(block.text, true)
    if (source.isEmpty()) return listOf()
    // Empty and whitespace-only segments, such as the one after a trailing marker, are filtered
    // out.
    return source.split("*divider*")
        .filter { it.isNotEmpty() && it.isNotBlank() }
        .map {
            when {
                // A segment becomes a table only when the whole segment is one table element. A
                // table with text before or after it stays a paragraph.
                it.matches("<table.*?>.*?</table>".toRegex()) -> BlockElement(
                    table = TableStoredObject(it))
                else -> BlockElement(
                    paragraph = ParagraphStoredObject(it))
            }
        }
}

fun createVideoItem(responseItem: VideoItemResponseObject): BlockElement =
    BlockElement(
        video = VideoStoredObject(
            author = responseItem.author,
            description = responseItem.description,
            previewImage = createPhotoStoredObjectFrom(responseItem.previewImage),
            url = responseItem.url
        )
    )

/**
 * The central dispatcher. It converts each response block in order and advances local copies of
 * the four counters. It returns the blocks, the test results found and the final counter values,
 * so that the caller can continue numbering in the next section. A null or empty list returns
 * null, and the caller then keeps its own counters.
 */
private fun createBlocksStoredListFrom(
    list: List<BlockElementResponseObject?>?,
    initPhotoCounter: Int,
    initVideoCounter: Int,
    initTestCounter: Int,
    initPollCounter: Int,
    url: String,
    id: Long
): Container<BlockElement>? {
    var photoCounter = initPhotoCounter
    var videoCounter = initVideoCounter
    var testCounter = initTestCounter
    var pollCounter = initPollCounter
    if (list.isNullOrEmpty()) return null
    val blocks = RealmList<BlockElement>()
    val tests = RealmList<TestResultStoredObject>()
    list.forEach { responseItem ->
        responseItem?.let {
            // Unknown types and builders that return null add nothing. Text, spoiler and
            // foreign-agent branches add their blocks directly and give null here, which keeps
            // them in document order.
            var item: BlockElement? = when (it) {
                is TextBlockResponseObject -> {
                    blocks.addAll(elements = createTextItem(it))
                    null
                }

                is PhotoBlockResponseObject -> BlockElement(
                    detailsPhoto = createPhotoStoredObjectFrom(it, photoCounter++)
                )

                is GalleryResponseObject -> {
                    // The counter advances by the full photoList size, whatever number of photos
                    // the gallery actually kept.
                    val result = createGalleryItem(it, photoCounter)
                    photoCounter += it.photoList.size
                    result
                }
                is InsetResponseObject -> createInsetItem(it)
                is FeedbackBlockResponseObject -> createFeedbackItem(it)
                is DisclaimerResponseObject -> createDisclaimerItem(it)
                is ReferenceResponseObject -> createReferenceItem(it)
                is SpoilerBlockResponseObject -> {
                    blocks.add(createSpoilerItem(it))
                    null
                }
                is OpinionDisclaimerResponseObject -> createOpinionDisclaimerItem(it)
                is QuoteResponseObject -> createQuoteItem(it)
                is DoublePhotoBlockResponseObject -> {
                    val doublePhotoItem = createDoublePhotoItem(it, photoCounter)
                    photoCounter += 2
                    doublePhotoItem
                }
                is ForeignAgentBlockResponseObject -> {
                    blocks.add(createForeignAgentItem(it))
                    null
                }
                is GifResponseObject -> createGifItem(it)
                is DocumentResponseObject -> createDocumentItem(it)
                is PollBlockResponseObject -> createPoll(
                    responseItem = it,
                    targetUrl = url,
                    id = id,
                    pollCounter = pollCounter
                )?.let { poll ->
                    pollCounter++
                    poll
                }
                is TestBlockResponseObject -> createTestItem(it)?.let { test ->
                    testCounter++
                    test
                }
                is YesNoTestBlockResponseObject -> createYesNoTestItem(it)
                is TestResultBlockResponseObject -> {
                    // Test results go only into the separate tests list and never into blocks.
                    tests.add(createTestResultItem(it))
                    null
                }
                is InstagramResponseObject -> createInstagramItem(it)
                is CustomWidgetResponseObject -> createCustomWidgetItem(it)
                is IFrameBlockResponseObject -> {
                    val iFrame = createIFrameItem(it)
                    // Embedded frames are counted as videos. Plain video items do not change
                    // videoCounter.
                    videoCounter++
                    iFrame
                }
                is ImagesPollBlockResponseObject -> {
                    // Each image-poll answer uses a photo position. This includes answers dropped
                    // for a missing id and blocks for which createImagesPollItem returned null.
                    val images = createImagesPollItem(it)
                    photoCounter += it.answers?.size ?: 0
                    images
                }
                is VideoItemResponseObject -> createVideoItem(it)
                is AudioResponseObject -> createAudioItem(it)
                is LogoResponseObject -> createLogoItem(it)
                is AdsBannerResponseObject -> BlockElement(adsBanner = AdsBannerStoredObject(it.id))
                else -> null
            }
            // Null items are not added to the list.
            item?.also {
                blocks.add(element = it)
            }
        }
    }
    return Container(
        list = blocks,
        testResults = tests,
        photoCounter = photoCounter,
        videoCounter = videoCounter,
        testCounter = testCounter,
        pollCounter = pollCounter
    )
}

/**
 * Cards are converted one after another. Each card starts from the counters that the previous card
 * ended with, so numbering continues across cards. A card whose data is null or empty makes the
 * dispatcher return null. That card is then left out entirely and the counters stay unchanged. A
 * missing card id becomes 0.
 */
private fun createCardsContainer(
    list: List<CardItemResponseObject>?,
    initPhotoCounter: Int,
    initVideoCounter: Int,
    initTestCounter: Int,
    initPollCounter: Int,
    url: String,
    id: Long
): Container<CardItemStoredObject>? {
    var photoCounter = initPhotoCounter
    var videoCounter = initVideoCounter
    var testCounter = initTestCounter
    var pollCounter = initPollCounter
    if (list.isNullOrEmpty()) return null
    val cards = RealmList<CardItemStoredObject>()
    val tests = RealmList<TestResultStoredObject>()
    list.forEach { card ->
        createBlocksStoredListFrom(card.data, photoCounter, videoCounter, testCounter, pollCounter, url, id)
            ?.apply {
                // These updates must happen before the next card is processed, or positions would
                // repeat across cards.
                photoCounter = this.photoCounter
                videoCounter = this.videoCounter
                testCounter = this.testCounter
                pollCounter = this.pollCounter
                tests.addAll(this.testResults)
            }
            ?.also {
                cards.add(
                    CardItemStoredObject(
                        id = card.id ?: 0,
                        header = card.header,
                        data = it.list
                    )
                )
            }
    }
    return Container(
        list = cards,
        testResults = tests,
        photoCounter = photoCounter,
        videoCounter = videoCounter,
        testCounter = testCounter,
        pollCounter = pollCounter
    )
}

/**
 * Same chaining as for cards, applied to posts. A post with no blocks is dropped. A missing id
 * becomes 0L and a missing url becomes "". The date is passed through as it is.
 */
private fun createPostsContainer(
    list: List<PostItemResponseObject>?,
    initPhotoCounter: Int,
    initVideoCounter: Int,
    initTestCounter: Int,
    initPollCounter: Int,
    url: String,
    id: Long
): Container<PostItemStoredObject>? {
    var photoCounter = initPhotoCounter
    var videoCounter = initVideoCounter
    var testCounter = initTestCounter
    var pollCounter = initPollCounter
    if (list.isNullOrEmpty()) return null
    val posts = RealmList<PostItemStoredObject>()
    val tests = RealmList<TestResultStoredObject>()
    list.forEach { post ->
        createBlocksStoredListFrom(post.data, photoCounter, videoCounter, testCounter, pollCounter, url, id)?.apply {
            photoCounter = this.photoCounter
            videoCounter = this.videoCounter
            testCounter = this.testCounter
            pollCounter = this.pollCounter
            tests.addAll(this.testResults)
        }?.also { blocks ->
            posts.add(
                PostItemStoredObject(
                    id = post.id ?: 0L,
                    data = blocks.list,
                    date = post.date,
                    url = post.url ?: ""
                )
            )
        }
    }
    return Container(
        list = posts,
        testResults = tests,
        photoCounter = photoCounter,
        videoCounter = videoCounter,
        testCounter = testCounter,
        pollCounter = pollCounter
    )
}

/**
 * Returns null only when the main text, posts, lead and cards are all null or empty. The main text
 * is converted first, starting from zero.
 */
private fun createNewsDetailsContainer(detailsData: DetailsDataResponseObject): NewsDetailsContainer? {
    val blocks = detailsData.text?.toMutableList()
    if (blocks.isNullOrEmpty() && detailsData.posts.isNullOrEmpty() &&
        detailsData.lead.isNullOrEmpty() && detailsData.cards.isNullOrEmpty()) {
        return null
    }
    var photoCounter = 0
    var videoCounter = 0
    var testCounter = 0
    var pollCounter = 0
    val list = RealmList<BlockElement>()
    val testResultsList = RealmList<TestResultStoredObject>()
    val result = createBlocksStoredListFrom(
        list = blocks,
        initPhotoCounter = 0,
        initVideoCounter = 0,
        initTestCounter = 0,
        initPollCounter = 0,
        url = detailsData.urls?.url ?: "",
        id = detailsData.id
    )
    result?.let {
        list.addAll(it.list)
        testResultsList.addAll(it.testResults)
    }
    // When the main text is absent, every counter falls back to 0.
    photoCounter = result?.photoCounter ?: 0
    videoCounter = result?.videoCounter ?: 0
    testCounter = result?.testCounter ?: 0
    pollCounter = result?.pollCounter ?: 0

    // Posts, lead and cards each start from the counters left by the main text. None of them
    // passes its end counters on to another.
    val postsContainer = createPostsContainer(
        list = detailsData.posts,
        initPhotoCounter = photoCounter,
        initVideoCounter = videoCounter,
        initTestCounter = testCounter,
        initPollCounter = pollCounter,
        url = detailsData.urls?.url ?: "",
        id = detailsData.id
    )
    val leadContainer = createBlocksStoredListFrom(
        list = detailsData.lead,
        initPhotoCounter = photoCounter,
        initVideoCounter = videoCounter,
        initTestCounter = testCounter,
        initPollCounter = pollCounter,
        url = detailsData.urls?.url ?: "",
        id = detailsData.id
    )
    val cardsContainer = createCardsContainer(
        list = detailsData.cards,
        initPhotoCounter = photoCounter,
        initVideoCounter = videoCounter,
        initTestCounter = testCounter,
        initPollCounter = pollCounter,
        url = detailsData.urls?.url ?: "",
        id = detailsData.id
    )
    // Test results are merged in this order: main text, posts, cards, lead.
    postsContainer?.also {
        testResultsList.addAll(it.testResults)
    }
    cardsContainer?.also {
        testResultsList.addAll(it.testResults)
    }
    leadContainer?.also {
        testResultsList.addAll(it.testResults)
    }
    // The test count is the one from posts when posts exist, and otherwise the one from the main
    // text. The lead and card counters are not used here.
    return NewsDetailsContainer(
        detailsList = list,
        postsList = postsContainer?.list,
        testResultsList = testResultsList,
        testCounter = postsContainer?.testCounter ?: testCounter,
        cards = cardsContainer?.list,
        lead = leadContainer?.list
    )
}

fun createQuoteItem(responseItem: QuoteResponseObject): BlockElement =
    BlockElement(
        quote = QuoteStoredObject(
            text = responseItem.text,
            author = responseItem.author)
    )

/**
 * Copies the answer options, questions and results in order. Each question photo, each result
 * photo and the test photo always takes position 0. The dispatcher does not change testCounter for
 * this block type.
 */
fun createYesNoTestItem(
    responseItem: YesNoTestBlockResponseObject
): BlockElement {
    val yesNoQuestions = RealmList<YesNoTestAnswerStoredObject>().apply {
       responseItem.value.answersOptions.forEach {
           add(YesNoTestAnswerStoredObject(
               id = it.id,
               text = it.text))
       }
    }
    val yesNoDescriptors = RealmList<YesNoTestQuestionStoredObject>().apply {
        responseItem.value.questions.forEach {
            add(YesNoTestQuestionStoredObject(
                correctAnswerId = it.correctAnswerId,
                id = it.id,
                photo = createPhotoStoredObjectFrom(it.imageInfo, 0),
                text = it.text))
        }
    }
    val yesNoResults = RealmList<YesNoTestResultStoredObject>().apply {
        responseItem.value.results.forEach {
            add(YesNoTestResultStoredObject(
                correctAnswersCount = it.correctAnswersCount,
                id = it.id,
                photo = createPhotoStoredObjectFrom(it.imageInfo, 0),
                text = it.text))
        }
    }

    val block = BlockElement(
        yesNoTest = YesNoTestStoredObject(
            testId = responseItem.pollId,
            answersOptions = yesNoQuestions,
            description = responseItem.value.description,
            photo = createPhotoStoredObjectFrom(responseItem.value.imageInfo, 0),
            questions = yesNoDescriptors,
            questionsCount = responseItem.value.questionsCount,
            results = yesNoResults
        )
    )
    return block
}

/**
 * Returns null when the article or its details data is missing. When the details have no content,
 * an object is still built, with null block lists and testCount 0.
 */
fun NewsDetailsResponse.parse(): NewsDetailsStoredObject? {
    article?.detailsData?.also {
        val container = createNewsDetailsContainer(it)
        return NewsDetailsStoredObject(
            id = it.id,
            authors = it.authors?.map { author -> author.name }.run {
                if (this.isNullOrEmpty()) null
                else RealmList<String>().apply {
                    this@run.forEach {
                        add(it)
                    }
                }
            },
            commentsCount = it.commentsCount,
            commercialLabel = createCommercialStoredLabel(it.commercialLabel, it.isCommercial),
            customUrl = it.customUrl,
            formats = createCategoryStoredObjectListFrom(it.formats),
            header = it.header,
            headerKeywords = createRealmListFromStrings(it.headerKeywords),
            isCommentsAllowed = it.isCommentsAllowed,
            isCriminal = it.isCriminal,
            isCommercial = it.isCommercial,
            isMatureContent = it.isMatureContent,
            isValidated = it.isValidated,
            links = createLinksList(it.links),
            mainPhoto = createPhotoStoredObjectFrom(it.mainPhoto),
            posts = container?.postsList,
            cards = container?.cards,
            publishAt = it.publishAt,
            rubrics = createCategoryStoredObjectListFrom(it.rubrics),
            rugionCommentsUuid = it.rugionCommentsUuid,
            socialShare = it.socialShare?.map { share -> share.image }.run {
                if (this.isNullOrEmpty()) null
                else RealmList<String>().apply {
                    this@run.forEach {
                        add(it)
                    }
                }
            },
            sourceAndAuthors = it.sourceAndAuthors,
            subheader = it.subheader,
            tags = createRealmListFromStrings(it.tags),
            detailsList = container?.detailsList,
            themes = createCategoryStoredObjectListFrom(it.themes),
            testResults = container?.testResultsList,
            testCount = container?.testCounter ?: 0,
            type = it.type,
            updatesStatus = it.updatesStatus,
            url = it.urls?.url,
            urlComment = it.urls?.urlComments,
            viewsCount = it.viewsCount,
            updateTimeStamp = ImageUrlDateUtils.parseIsoDateTime(it.updatedAt ?: ""),
            votes = RealmList<VoteStoredObject>().apply {
                // Votes always give a list, which may be empty, and a missing count is stored as
                // 0.
                it.votes.forEach { vote ->
                    add(
                        VoteStoredObject(
                            count = vote.count ?: 0,
                            name = vote.name,
                            title = vote.title
                        )
                    )
                }
            },
            isBaa = it.isBaa,
            isContraindications = it.isContraindications,
            isCreditRisks = it.isCreditRisks,
            isFinancialRisks = it.isFinancialRisks,
            lead = container?.lead)
    }
    return null
}

/**
 * Each map entry becomes one answer, key first, in the map's iteration order. The pollId comes
 * from the caller. The timestamp records the moment of conversion.
 */
fun PollResultResponse.parse(pollId: String): PollResultStoredObject {
    val answers = RealmList<AnswerStoredObject>().apply {
        this@parse.answers.forEach { entry ->
            add(
                AnswerStoredObject(
                    entry.key,
                    entry.value
                )
            )
        }
    }
    val voted = RealmList<String>().apply {
        this@parse.voted.forEach { item ->
            add(item)
        }
    }
    return PollResultStoredObject(
        answers = answers,
        isMultipleChoice = this.isMultiple,
        status = this.status,
        timeToFinish = this.timeEnd,
        totalAsNumber = this.totalAsNumber,
        totalCount = this.users,
        pollId = pollId,
        votedAnswers = voted,
        timeStamp = System.currentTimeMillis()
    )
}

/**
 * Converts live-update posts with all counters at 0, an empty url and an id of 0. An empty or
 * missing post list gives an empty list and no timestamp. Otherwise the posts are stored with the
 * current time.
 */
fun NewPostsResponse.parse(): NewsPostsStoredObject {
    val posts = translation_posts
        ?.data
        ?.posts
    if (posts.isNullOrEmpty()) return NewsPostsStoredObject(RealmList())
    val list = createPostsContainer(posts, 0, 0, 0, 0, "", 0)
    return if (list == null) NewsPostsStoredObject(RealmList())
    else NewsPostsStoredObject(list.list, System.currentTimeMillis())
}

fun PollImagesResponse.parse(): ImagesPollStoredObject {
    // With no answers, a default object is returned. Otherwise each answer keeps only its id,
    // defaulting to 0, together with its voted flag and vote count, and the number of voted users
    // is stored next to them.
    return if (this.answers.isNullOrEmpty()) ImagesPollStoredObject()
    else ImagesPollStoredObject(
        answers = RealmList<AnswerPollStoredObject>().apply {
            this@parse.answers.forEach { valued ->
                add(AnswerPollStoredObject(
                    id = valued.id ?: 0L,
                    isVoted = valued.isVoted,
                    votesCount = valued.votesCount
                ))
            }
        },
        votedUsersCount = this.votedUsersCount
    )
}
