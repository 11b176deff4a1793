package ru.fenroria.news.lib.news.data.response.deserializer

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import ru.fenroria.news.lib.news.data.response.AdsBannerResponseObject
import ru.fenroria.news.lib.news.data.response.AnswerResponseObject
import ru.fenroria.news.lib.news.data.response.AudioResponseObject
import ru.fenroria.news.lib.news.data.response.BlockElementResponseObject
import ru.fenroria.news.lib.news.data.response.CustomWidgetResponseObject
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
import ru.fenroria.news.lib.news.data.response.OpinionDisclaimerResponseObject
import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PollBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PollItemResponseObject
import ru.fenroria.news.lib.news.data.response.PollMediaResponseObject
import ru.fenroria.news.lib.news.data.response.QuoteResponseObject
import ru.fenroria.news.lib.news.data.response.ReferenceResponseObject
import ru.fenroria.news.lib.news.data.response.ResizeParams
import ru.fenroria.news.lib.news.data.response.SettingsResponseObject
import ru.fenroria.news.lib.news.data.response.SpoilerBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TestBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TestItemResponseObject
import ru.fenroria.news.lib.news.data.response.TestMediaResponseObject
import ru.fenroria.news.lib.news.data.response.TestResultBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TestValueResponseObject
import ru.fenroria.news.lib.news.data.response.TextBlockResponseObject
import ru.fenroria.news.lib.news.data.response.VideoItemResponseObject
import ru.fenroria.news.lib.news.data.response.YesNoTestBlockResponseObject
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Turns a JSON array of typed article blocks into response objects, keeping the array order. A
 * block whose type is unknown, or whose fields don't match what its builder reads, is dropped
 * rather than failing the whole list.
 */
class NewsBlocksDeserializer : JsonDeserializer<List<BlockElementResponseObject>> {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<BlockElementResponseObject> {
        // The input must be a JSON array; anything else throws here, outside the per-block try, so
        // the whole deserialization fails.
        val blocks = json.asJsonArray

        val finalBlocks = arrayListOf<BlockElementResponseObject>()
        for (b in blocks) {
            // Any exception from one block (missing key, wrong JSON kind, number format) is caught
            // so the rest of the article still parses; the broken block just doesn't appear in the
            // result.
            try {
                // Every block needs a string "type" at the top level; without it the lookup throws
                // and the block is skipped.
                val res = when (b.asJsonObject.get("type").asJsonPrimitive.asString) {
                    "audios" -> createAudio(b)
                    "images" -> createPhotoBlock(
                        b.asJsonObject.getAsJsonObject("value"),
                        b.asJsonObject.getAsJsonObject("media")
                    )
                    "gif" -> createGif(b.asJsonObject.getAsJsonObject("value"))
                    "videos" -> createVideo(b)
                    "poll" -> createPoll(b)
                    "feedback" -> createFeedbackBlock(b)
                    "gallery" -> createGallery(b)
                    "formattedText" -> createFormattedText(b)
                    "text" -> createTextBlock(b)
                    "iframe" -> createIFrameBlock(b)
                    "wquote" -> createQuote(b)
                    "append" -> createDisclaimer(b)
                    "customWidget" -> createCustomWidget(b)
                    "spoiler" -> createSpoilerBlock(b)
                    "test" -> createTest(b)
                    "documents" -> createDocument(b.asJsonObject.getAsJsonObject("value"))
                    "logotype" -> createLogotype(b)
                    "doublePhoto" -> createDoublePhoto(b)
                    "instagram" -> createInstagram(b)
                    "testResult" -> createTestResult(b)
                    "imagesPoll" -> createImagesPollBlock(b)
                    "yesnotest" -> createYesNoTest(b)
                    "authorOpinion" -> createOpinionDisclaimer(b)
                    "foreignAgent" -> createForeignAgentBlock(b)
                    "adsBanner" -> AdsBannerResponseObject(b.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("id").asLong)
                    else -> null
                }

                // Unknown types give null and are not added, so new server block types are
                // silently ignored.
                res?.let { finalBlocks.add(res) }

            } catch (e: Exception) {
                // skip blocks that fail to parse
            }
        }

        return finalBlocks
    }

    /**
     * "value.text" is required; if it is missing, the whole block is dropped by the caller's
     * catch.
     */
    private fun createOpinionDisclaimer(block: JsonElement): OpinionDisclaimerResponseObject {
        val text =
            block.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("text").asString
        return OpinionDisclaimerResponseObject(text)
    }

    /**
     * Every field is optional here: a missing or non-primitive attribute becomes an empty string
     * instead of a skipped block.
     */
    private fun createDocument(block: JsonObject): DocumentResponseObject {
        val descriptionAttr = block.get("description")
        val typeAttr = block.get("type")
        val urlAttr = block.get("url")

        val description =
            if (descriptionAttr != null && descriptionAttr.isJsonPrimitive) descriptionAttr.asString else ""
        val type = if (typeAttr != null && typeAttr.isJsonPrimitive) typeAttr.asString else ""
        val url = if (urlAttr != null && urlAttr.isJsonPrimitive) urlAttr.asString else ""

        return DocumentResponseObject(description, type, url)
    }

    /**
     * Only the first entry of "formats" decides the type. For example, ["reference", "bold"] gives
     * a reference, ["bold"] gives an inset, and [] gives plain text. A missing "formats" array
     * throws and drops the block.
     */
    private fun createFormattedText(block: JsonElement): BlockElementResponseObject {
        val formats = block.asJsonObject.getAsJsonObject("value").getAsJsonArray("formats")
        return if (formats.size() > 0) {
            val text = block.asJsonObject.getAsJsonObject("value")
                .getAsJsonPrimitive("text").asString
            if (formats[0].asJsonPrimitive.asString == "reference") {
                ReferenceResponseObject(text)
            } else {
                InsetResponseObject(text)
            }
        } else {
            val text = block.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("text").asString
            TextBlockResponseObject(text)
        }
    }

    /**
     * The text fields fall back to "" through getString, and the preview is built only when it is
     * a JSON object. A preview that is present but lacks required photo fields still throws and
     * drops the audio.
     */
    private fun createAudio(block: JsonElement): AudioResponseObject {
        val value = block.asJsonObject.getAsJsonObject("value")
        val author = value.getString("author")
        val description = value.getString("description")
        val url = value.getString("url")
        val previewImage = value.get("previewImage")
        val previewImageBlock =
            if (previewImage != null && previewImage.isJsonObject) {
                createPhotoBlock(previewImage.asJsonObject, null)
            } else {
                null
            }
        return AudioResponseObject(author, description, previewImageBlock, url)
    }

    /**
     * "contact" and its numeric "id" are required. The other contact fields default to "". The
     * server key "youtube" maps to youTube.
     */
    private fun createFeedbackBlock(block: JsonElement): FeedbackBlockResponseObject {
        val value = block.asJsonObject.getAsJsonObject("value")
        val contact = value.getAsJsonObject("contact")
        val text = value.getString("text")

        return FeedbackBlockResponseObject(
            id = contact.getAsJsonPrimitive("id").asLong,
            text = text,
            title = contact.getString("title"),
            phone = contact.getString("phone"),
            email = contact.getString("email"),
            instagram = contact.getString("instagram"),
            telegram = contact.getString("telegram"),
            viber = contact.getString("viber"),
            vk = contact.getString("vk"),
            whatsApp = contact.getString("whatsApp"),
            youtube = contact.getString("youtube")
        )
    }

    /**
     * Author, description, size, url and both resize masks are all required, so any missing one
     * throws. "image-type" is read only from media and becomes "" when media or the key is absent.
     */
    private fun createPhotoBlock(
        value: JsonObject,
        media: JsonObject? = null
    ): PhotoBlockResponseObject =
        PhotoBlockResponseObject(
            value.getAsJsonPrimitive("author").asString,
            value.getAsJsonPrimitive("description").asString,
            value.getAsJsonPrimitive("height").asInt,
            value.getAsJsonPrimitive("width").asInt,
            value.getAsJsonPrimitive("url").asString,
            media?.getAsJsonPrimitive("image-type")?.asString ?: "",
            ResizeParams(
                value.getAsJsonObject("resizeParams").getAsJsonPrimitive("hashMask").asString,
                value.getAsJsonObject("resizeParams").getAsJsonPrimitive("pathMask").asString
            )
        )

    /**
     * The media content is optional and defaults to "". The left and right photos are required,
     * and each is built without media, so its image type is always "".
     */
    private fun createDoublePhoto(block: JsonElement): DoublePhotoBlockResponseObject {
        val media = block.asJsonObject.getAsJsonObject("media")
        val mediaContent =
            if (media == null || media.isJsonNull || !media.isJsonObject) null else media.asJsonObject.get("content")
        val mediaValue =
            if (mediaContent != null && mediaContent.isJsonPrimitive) mediaContent.asJsonPrimitive.asString else ""
        val value = block.asJsonObject.getAsJsonObject("value")
        val left = value.getAsJsonObject("left")
        val right = value.getAsJsonObject("right")
        return DoublePhotoBlockResponseObject(
            mediaValue,
            createPhotoBlock(left),
            createPhotoBlock(right)
        )
    }

    /**
     * "src" is required. "content" defaults to "" when absent. "author" also defaults to "".
     */
    private fun createIFrameBlock(block: JsonElement): IFrameBlockResponseObject {
        val media = block.asJsonObject.getAsJsonObject("media")
        return IFrameBlockResponseObject(
            media.getAsJsonPrimitive("src").asString,
            media.getAsJsonPrimitive("content")?.asString ?: "",
            media.getString("author")
        )
    }

    /**
     * The value object is mapped by reflection onto TestValueResponseObject, using a fresh Gson
     * that has no custom adapters.
     */
    private fun createYesNoTest(block: JsonElement): YesNoTestBlockResponseObject {
        val gson = GsonBuilder().create()
        val media = block.asJsonObject.getAsJsonObject("media")
        val value = block.asJsonObject.getAsJsonObject("value")
        return YesNoTestBlockResponseObject(
            media.getAsJsonPrimitive("poll").asString,
            gson.fromJson(value, TestValueResponseObject::class.java)
        )
    }

    /**
     * The id and answers array are required. Each answer and the settings go through a plain Gson,
     * so nested fields follow that class's default mapping.
     */
    private fun createImagesPollBlock(block: JsonElement): ImagesPollBlockResponseObject {
        val value = block.asJsonObject.getAsJsonObject("value")
        return ImagesPollBlockResponseObject(
            value.getAsJsonPrimitive("id").asLong,
            value.getString("header"),
            value.getAsJsonArray("answers").map {
                Gson().fromJson(it, AnswerResponseObject::class.java)
            },
            Gson().fromJson(value.getAsJsonObject("settings"), SettingsResponseObject::class.java)
        )
    }

    /**
     * The poll image is optional, but if it is present it must be a full photo. The "poll" array
     * is read with a TypeToken so that Gson keeps the element type of the list.
     */
    private fun createPoll(block: JsonElement): PollBlockResponseObject {
        val gson = GsonBuilder().create()
        val mediaObject = block.asJsonObject.getAsJsonObject("media")
        val media = gson.fromJson(mediaObject, PollMediaResponseObject::class.java)
        val valueObject = block.asJsonObject.getAsJsonObject("value")
        val pollImageObj = valueObject?.getAsJsonObject("pollImage")
        val pollImageBlock = pollImageObj?.let {
            createPhotoBlock(
                it
            )
        }
        // A missing or malformed title becomes "" instead of dropping the poll.
        val pollTitleText = getPollTitle(valueObject.get("pollTitle"))
        return PollBlockResponseObject(
            media,
            pollImageBlock,
            pollTitleText,
            gson.fromJson(
                valueObject.getAsJsonArray("poll"),
                object : TypeToken<List<PollItemResponseObject>>() {}.type
            ) as MutableList<PollItemResponseObject>
        )
    }

    /**
     * Same layout as a poll, except the id comes from "media.poll" and the items come from "test".
     */
    private fun createTest(block: JsonElement): TestBlockResponseObject {
        val gson = GsonBuilder().create()
        val pollId = block.asJsonObject.getAsJsonObject("media").getAsJsonPrimitive("poll").asString
        val valueObject = block.asJsonObject.getAsJsonObject("value")
        val pollImageObj = valueObject.getAsJsonObject("pollImage")
        val pollImageBlock = pollImageObj?.let {
            createPhotoBlock(
                it
            )
        }
        val pollTitleText = getPollTitle(valueObject.get("pollTitle"))
        return TestBlockResponseObject(
            TestMediaResponseObject(pollId),
            pollImageBlock,
            pollTitleText,
            gson.fromJson(
                valueObject.getAsJsonArray("test"),
                object : TypeToken<List<TestItemResponseObject>>() {}.type
            ) as List<TestItemResponseObject>
        )
    }

    /**
     * Every field is optional. A missing preview or a missing size gives 0 for height and width,
     * so 0 means unknown size rather than an error.
     */
    private fun createGif(block: JsonObject): GifResponseObject {


        val authorAttr = block.get("author")
        val descriptionAttr = block.get("description")
        val urlAttr = block.get("url")
        val previewImage = block.get("previewImage")

        val author =
            if (authorAttr != null && authorAttr.isJsonPrimitive) authorAttr.asString else ""
        val description =
            if (descriptionAttr != null && descriptionAttr.isJsonPrimitive) descriptionAttr.asString else ""
        val url = if (urlAttr != null && urlAttr.isJsonPrimitive) urlAttr.asString else ""
        var jsonHeight: JsonElement? = null
        var jsonWidth: JsonElement? = null
        if (previewImage != null && previewImage.isJsonObject) {
            jsonHeight = previewImage.asJsonObject.get("height")
            jsonWidth = previewImage.asJsonObject.get("width")
        }

        val previewImageHeight =
            if (jsonHeight != null && jsonHeight.isJsonPrimitive) jsonHeight.asInt else 0
        val previewImageWidth =
            if (jsonWidth != null && jsonWidth.isJsonPrimitive) jsonWidth.asInt else 0

        return GifResponseObject(
            description,
            author,
            url,
            previewImageHeight,
            previewImageWidth
        )
    }

    /**
     * "media.content" is required; when it is absent the block is dropped by the caller.
     */
    private fun createDisclaimer(block: JsonElement): DisclaimerResponseObject {
        var s = block.asJsonObject
            .getAsJsonObject("media")
            .getAsJsonPrimitive("content").asString
        if (s == null) {
            s = ""
        }
        return DisclaimerResponseObject(s)
    }

    /**
     * The title is required, but the author falls back to "" when it is missing or not a
     * primitive.
     */
    private fun createQuote(block: JsonElement): QuoteResponseObject {
        val authorAttr = block.asJsonObject.getAsJsonObject("media").get("author")

        val content =
            block.asJsonObject.getAsJsonObject("media").getAsJsonPrimitive("title").asString
        val author =
            if (authorAttr != null && authorAttr.isJsonPrimitive) authorAttr.asJsonPrimitive.asString else ""
        return QuoteResponseObject(author, content)
    }

    /**
     * "content" and the integer "max" are required. The result image is built only when "value" is
     * an object.
     */
    private fun createTestResult(block: JsonElement): TestResultBlockResponseObject {
        val media = block.asJsonObject.getAsJsonObject("media")
        val valueAttr = block.asJsonObject.get("value")

        val mediaContent = media.getAsJsonPrimitive("content").asString
        val mediaMax = media.getAsJsonPrimitive("max").asInt

        val pollResultImage =
            if (valueAttr != null && valueAttr.isJsonObject) createPhotoBlock(valueAttr.asJsonObject) else null

        return TestResultBlockResponseObject(
            mediaContent,
            mediaMax,
            pollResultImage
        )
    }

    private fun createTextBlock(block: JsonElement): TextBlockResponseObject =
        TextBlockResponseObject(
            block.asJsonObject
                .getAsJsonObject("value")
                .getAsJsonPrimitive("text")
                .asString
        )

    /**
     * "value" is an array of photos. One malformed photo drops the whole gallery, not just that
     * photo.
     */
    private fun createGallery(block: JsonElement): GalleryResponseObject {
        val value = block.asJsonObject.getAsJsonArray("value")
        val photos = arrayListOf<PhotoBlockResponseObject>()
        value.forEach {
            photos.add(createPhotoBlock(it.asJsonObject))
        }
        return GalleryResponseObject(photos)
    }

    /**
     * A preview that is present but is neither null nor an object makes asJsonObject throw, which
     * drops the video.
     */
    private fun createVideo(block: JsonElement): VideoItemResponseObject {
        val value = block.asJsonObject.getAsJsonObject("value")
        val url = value.getAsJsonPrimitive("url").asString
        val author = value.getAsJsonPrimitive("author").asString
        val description = value.getAsJsonPrimitive("description").asString
        val previewImage = value.get("previewImage")
        val previewImageBlock =
            if (previewImage == null || previewImage.isJsonNull) {
                null
            } else {
                createPhotoBlock(previewImage.asJsonObject, null)
            }
        return VideoItemResponseObject(author, description, url, previewImageBlock)
    }

    private fun createInstagram(block: JsonElement): InstagramResponseObject {
        val value = block.asJsonObject.getAsJsonObject("value")
        val imageUrl = value.getAsJsonPrimitive("imageUrl").asString
        val subtitle = value.getAsJsonPrimitive("subtitle").asString
        val title = value.getAsJsonPrimitive("title").asString
        val url = value.getAsJsonPrimitive("url").asString

        return InstagramResponseObject(imageUrl, subtitle, title, url)
    }

    private fun createSpoilerBlock(block: JsonElement): SpoilerBlockResponseObject {
        val spoilerTitle =
            block.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("title").asString
        val spoilerText =
            block.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("content").asString

        return SpoilerBlockResponseObject(spoilerText, spoilerTitle)
    }

    /**
     * "media.content" is required. "script" is read only when "value" is an object, and "src" is
     * optional inside it; both otherwise stay "".
     */
    private fun createCustomWidget(block: JsonElement): BlockElementResponseObject {
        val content =
            block.asJsonObject.getAsJsonObject("media").getAsJsonPrimitive("content").asString

        var htmlScript = ""
        var srcLink = ""
        val isJsonObj = block.asJsonObject.get("value").isJsonObject
        if (isJsonObj) {
            htmlScript =
                block.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("script").asString
            srcLink = if (block.asJsonObject.getAsJsonObject("value").has("src")) {
                block.asJsonObject.getAsJsonObject("value").getAsJsonPrimitive("src").asString
            } else {
                ""
            }
        }

        // Content from this host is shown as an iframe with no caption or author, and the script
        // and src read above are not used.
        if (content.contains("jigsawplanet.com")) {
            return IFrameBlockResponseObject(
                content,
                "",
                ""
            )
        } else {
            return CustomWidgetResponseObject(
                source = srcLink,
                script = htmlScript,
                content = content
            )
        }
    }

    /**
     * The logo photo in "value" is required, while "media" and its link are optional and fall back
     * to "".
     */
    private fun createLogotype(block: JsonElement): LogoResponseObject {
        val value = block.asJsonObject.getAsJsonObject("value")
        val media = block.asJsonObject.getAsJsonObject("media")

        return LogoResponseObject(
            createPhotoBlock(value),
            media?.getAsJsonPrimitive("link")?.asString ?: ""
        )
    }

    private fun createForeignAgentBlock(block: JsonElement): ForeignAgentBlockResponseObject {
        val value = block.asJsonObject.getAsJsonObject("value")

        return ForeignAgentBlockResponseObject(
            value.getAsJsonPrimitive("content").asString
        )
    }

    /**
     * Returns "" when the key is absent. A key that holds an object or array makes
     * getAsJsonPrimitive throw a cast error, so only absent keys are safe.
     */
    private fun JsonObject.getString(key: String): String {
        return this.getAsJsonPrimitive(key)?.let {
            if (it.isJsonNull) {
                ""
            } else {
                it.asString
            }
        } ?: ""
    }

    /**
     * Accepts a null, a non-object, or an object without a primitive "text", and returns "" in
     * every such case.
     */
    private fun getPollTitle(pollTitle: JsonElement?): String =
        if (pollTitle == null || !pollTitle.isJsonObject) {
            ""
        } else {
            val text = pollTitle.asJsonObject["text"]
            if (text == null || !text.isJsonPrimitive) {
                ""
            } else {
                text.asJsonPrimitive.asString
            }
        }
}
