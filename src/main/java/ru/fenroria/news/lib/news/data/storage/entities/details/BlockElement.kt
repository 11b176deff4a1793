/*
 * Stores one article content block as a Realm object that holds a nullable link for each kind of
 * stored block, and turns it into a ContentBlock for display. Callers build it through the
 * secondary constructor or the setters, usually filling one link. parseToDetailItem goes through
 * the links in a fixed order and converts the first non-null one. cascadeDelete removes the linked
 * objects and then this element, using cascadeDelete instead of a plain delete for the kinds that
 * have their own nested children.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject
import unnamed.AdsBannerItem
import unnamed.CascadeDeletable
import unnamed.ContentBlock
import unnamed.CustomWidgetItem
import unnamed.IframeItem
import unnamed.InsetItem
import unnamed.OpinionDisclaimerItem
import unnamed.QuoteItem
import unnamed.ReferenceItem
import unnamed.SourceText
import unnamed.SubtitleItem
import unnamed.TableItem
import unnamed.LongValue
import unnamed.WhitespaceItem
import unnamed.toAudioItem
import unnamed.toDocumentItem
import unnamed.toDoublePhotoItem
import unnamed.toForeignAgentItem
import unnamed.toFeedbackItem
import unnamed.toGalleryItem
import unnamed.toGifItem
import unnamed.toImagesPollItem
import unnamed.toInstagramItem
import unnamed.toLogoItem
import unnamed.toParagraphItem
import unnamed.toPhotoItem
import unnamed.toPollItem
import unnamed.toSpoilerItem
import unnamed.toTestItem
import unnamed.toVideoItem
import unnamed.toYesNoTestItem

/**
 * Realm model classes must be open and keep a public no-argument constructor, which is why the
 * empty primary constructor stays and every field defaults to null.
 */
open class BlockElement() : RealmObject(), CascadeDeletable {


    /**
     * Every parameter defaults to null, so callers name only the block they have, e.g.
     * BlockElement(paragraph = p) leaves the other links null; it delegates to this() so the
     * no-argument path Realm relies on is unchanged.
     */
    constructor(
        adsBanner: AdsBannerStoredObject? = null,
        audio: AudioStoredObject? = null,
        customWidget: CustomWidgetStoredObject? = null,
        detailsPhoto: PhotoStoredObject? = null,
        disclaimer: DisclaimerStoredObject? = null,
        doublePhoto: DoublePhotoStoredObject? = null,
        document: DocumentStoredObject? = null,
        gallery: GalleryStoredObject? = null,
        gif: GifStoredObject? = null,
        iframe: IFrameStoredObject? = null,
        instagram: InstagramStoredObject? = null,
        logo: LogoStoredObject? = null,
        paragraph: ParagraphStoredObject? = null,
        foreignAgent: ForeignAgentStoredObject? = null,
        poll: PollStoredObject? = null,
        quote: QuoteStoredObject? = null,
        inset: InsetStoredObject? = null,
        opinionDisclaimer: OpinionDisclaimerStoredObject? = null,
        reference: ReferenceStoredObject? = null,
        subtitle: SubtitleStoredObject? = null,
        test: TestStoredObject? = null,
        yesNoTest: YesNoTestStoredObject? = null,
        table: TableStoredObject? = null,
        twitter: TwitterStoredObject? = null,
        video: VideoStoredObject? = null,
        whitespace: WhitespaceStoredObject? = null,
        feedback: FeedbackStoredObject? = null,
        imagesPoll: ImagesPollStoredObject? = null,
        spoilerItem: SpoilerStoredObject? = null
    ) : this() {
        // Each argument is stored as given and none is checked against the others, so passing
        // several non-null blocks keeps all of them, while parseToDetailItem returns only the
        // first in its own order.
        this.adsBanner = adsBanner
        this.audio = audio
        this.customWidget = customWidget

        this.detailsPhoto = detailsPhoto

        this.disclaimer = disclaimer

        this.doublePhoto = doublePhoto

        this.document = document
        this.gallery = gallery
        this.gif = gif
        this.iframe = iframe

        this.instagram = instagram

        this.logo = logo

        this.paragraph = paragraph

        this.foreignAgent = foreignAgent

        this.poll = poll
        this.quote = quote
        this.inset = inset

        this.opinionDisclaimer = opinionDisclaimer

        this.reference = reference
        this.subtitle = subtitle

        this.test = test

        this.yesNoTest = yesNoTest

        this.table = table

        this.twitter = twitter

        this.video = video

        this.whitespace = whitespace

        this.feedback = feedback

        this.imagesPoll = imagesPoll

        this.spoilerItem = spoilerItem
    }

    /**
     * Deletes the whole subtree of this element; Realm allows deleteFromRealm only on a managed
     * object inside a write transaction, so this must run within one.
     */
    override fun cascadeDelete() {
        adsBanner?.deleteFromRealm()
        // Audio, doublePhoto, gallery, poll, test and yesNoTest go through cascadeDelete so their
        // own nested objects are removed as well; the other kinds are deleted directly with
        // deleteFromRealm.
        audio?.cascadeDelete()
        customWidget?.deleteFromRealm()
        detailsPhoto?.deleteFromRealm()
        disclaimer?.deleteFromRealm()
        doublePhoto?.cascadeDelete()
        document?.deleteFromRealm()
        gallery?.cascadeDelete()
        gif?.deleteFromRealm()
        iframe?.deleteFromRealm()
        instagram?.deleteFromRealm()
        inset?.deleteFromRealm()
        logo?.deleteFromRealm()
        quote?.deleteFromRealm()
        opinionDisclaimer?.deleteFromRealm()
        paragraph?.deleteFromRealm()
        foreignAgent?.deleteFromRealm()
        poll?.cascadeDelete()
        reference?.deleteFromRealm()
        subtitle?.deleteFromRealm()
        test?.cascadeDelete()
        table?.deleteFromRealm()
        twitter?.deleteFromRealm()
        video?.deleteFromRealm()
        whitespace?.deleteFromRealm()
        yesNoTest?.cascadeDelete()
        feedback?.deleteFromRealm()
        imagesPoll?.deleteFromRealm()
        spoilerItem?.deleteFromRealm()

        // Must stay last: once this object is deleted, Realm makes it invalid and any later read
        // of its link fields would throw.
        deleteFromRealm()
    }

    /**
     * Each link is private and reached only through the explicit getters and setters below; null
     * means this element holds no block of that kind.
     */
    private var adsBanner: AdsBannerStoredObject? = null

    private var audio: AudioStoredObject? = null

    private var customWidget: CustomWidgetStoredObject? = null

    private var detailsPhoto: PhotoStoredObject? = null

    private var disclaimer: DisclaimerStoredObject? = null

    private var doublePhoto: DoublePhotoStoredObject? = null

    private var document: DocumentStoredObject? = null

    private var gallery: GalleryStoredObject? = null

    private var gif: GifStoredObject? = null

    private var iframe: IFrameStoredObject? = null

    private var instagram: InstagramStoredObject? = null

    private var logo: LogoStoredObject? = null

    private var paragraph: ParagraphStoredObject? = null

    private var foreignAgent: ForeignAgentStoredObject? = null

    private var poll: PollStoredObject? = null

    private var quote: QuoteStoredObject? = null

    private var inset: InsetStoredObject? = null

    private var opinionDisclaimer: OpinionDisclaimerStoredObject? = null

    private var reference: ReferenceStoredObject? = null

    private var subtitle: SubtitleStoredObject? = null

    private var test: TestStoredObject? = null

    private var yesNoTest: YesNoTestStoredObject? = null

    private var table: TableStoredObject? = null

    private var twitter: TwitterStoredObject? = null

    private var video: VideoStoredObject? = null

    private var whitespace: WhitespaceStoredObject? = null
    
    private var feedback: FeedbackStoredObject? = null

    private var imagesPoll: ImagesPollStoredObject? = null

    private var spoilerItem: SpoilerStoredObject? = null

    /**
     * These getters are what parseToDetailItem reads, one or more times per branch, so each link
     * is read again from the stored object on every call.
     */
    fun getAdsBanner() = adsBanner

    fun getAudio() = audio

    fun getCustomWidget() = customWidget

    fun getDetailsPhoto() = detailsPhoto

    fun getDisclaimer() = disclaimer

    fun getDoublePhoto() = doublePhoto

    fun getDocument() = document

    fun getGallery() = gallery

    fun getGif() = gif

    fun getIframe() = iframe

    fun getInstagram() = instagram

    fun getInset() = inset

    fun getLogo() = logo
    fun getQuote() = quote

    fun getOpinionDisclaimer() = opinionDisclaimer

    fun getParagraph() = paragraph

    fun getForeignAgent() = foreignAgent

    fun getPoll() = poll

    fun getReference() = reference

    fun getSubtitle() = subtitle
    fun getTest() = test
    fun getTable() = table
    fun getTwitter() = twitter

    fun getVideo() = video

    fun getWhitespace() = whitespace
    fun getYesNoTest() = yesNoTest


    fun getFeedback() = feedback

    fun getImagesPoll() = imagesPoll

    fun getSpoilerItem() = spoilerItem

    /**
     * Setters only replace the link; assigning null or a new value leaves the old target object in
     * Realm, so delete it separately if it should not remain.
     */
    fun setAdsBanner(value: AdsBannerStoredObject?) {
        adsBanner = value
    }

    fun setAudio(value: AudioStoredObject?) {
        audio = value
    }

    fun setCustomWidget(value: CustomWidgetStoredObject?) {
        customWidget = value
    }

    fun setDetailsPhoto(value: PhotoStoredObject?) {
        detailsPhoto = value
    }

    fun setDisclaimer(value: DisclaimerStoredObject?) {
        disclaimer = value
    }

    fun setDoublePhoto(value: DoublePhotoStoredObject?) {
        doublePhoto = value
    }

    fun setDocument(value: DocumentStoredObject?) {
        document = value
    }

    fun setGallery(value: GalleryStoredObject?) {
        gallery = value
    }

    fun setGif(value: GifStoredObject?) {
        gif = value
    }

    fun setIframe(value: IFrameStoredObject?) {
        iframe = value
    }

    fun setInstagram(value: InstagramStoredObject?) {
        instagram = value
    }

    fun setInset(value: InsetStoredObject?) {
        inset = value
    }

    fun setLogo(value: LogoStoredObject?) {
        logo = value
    }

    fun setOpinionDisclaimer(value: OpinionDisclaimerStoredObject?) {
        opinionDisclaimer = value
    }

    fun setParagraph(value: ParagraphStoredObject?) {
        paragraph = value
    }

    fun setPoll(value: PollStoredObject?) {
        poll = value
    }

    fun setQuote(value: QuoteStoredObject?) {
        quote = value
    }

    fun setReference(value: ReferenceStoredObject?) {
        reference = value
    }

    fun setSubtitle(value: SubtitleStoredObject?) {
        subtitle = value
    }

    fun setTest(value: TestStoredObject?) {
        test = value
    }

    fun setYesNoTest(value: YesNoTestStoredObject?) {
        yesNoTest = value
    }

    fun setTable(value: TableStoredObject?) {
        table = value
    }

    fun setTwitter(value: TwitterStoredObject?) {
        twitter = value
    }

    fun setVideo(value: VideoStoredObject?) {
        video = value
    }

    fun setWhitespace(value: WhitespaceStoredObject?) {
        whitespace = value
    }
    
    fun setFeedback(value: FeedbackStoredObject?) {
        feedback = value
    }

    fun setImagesPoll(value: ImagesPollStoredObject?) {
        imagesPoll = value
    }

    fun setSpoilerItem(value: SpoilerStoredObject?) {
        spoilerItem = value
    }

    fun setForeignAgent(value: ForeignAgentStoredObject?) {
        foreignAgent = value
    }

    /**
     * Returns the display item for the first non-null link in the order of the branches below,
     * which is not the constructor or field order. For example, an element holding both a feedback
     * and a disclaimer yields the feedback item because that branch comes first.
     */
    fun parseToDetailItem(): ContentBlock? {
        when {
            // The ads banner carries no data into the result; only its presence matters, and an
            // empty AdsBannerItem is created.
            getAdsBanner() != null -> return AdsBannerItem()
            getAudio() != null -> return getAudio()!!.toAudioItem()
            // A missing source becomes an empty string instead of null; disclaimer, quote, inset,
            // reference, subtitle, table and opinionDisclaimer below apply the same "" default to
            // their text.
            getCustomWidget() != null -> return CustomWidgetItem(getCustomWidget()?.source ?: "")
            getDetailsPhoto() != null -> return getDetailsPhoto()!!.toPhotoItem()
            getFeedback() != null -> return getFeedback()!!.toFeedbackItem()
            getDisclaimer() != null -> return SourceText(getDisclaimer()?.source ?: "")
            getDoublePhoto() != null -> return getDoublePhoto()!!.toDoublePhotoItem()
            getDocument() != null -> return getDocument()!!.toDocumentItem()
            getGallery() != null -> return getGallery()!!.toGalleryItem()
            getGif() != null -> return getGif()!!.toGifItem()
            // The three strings are passed as source, caption and author in that order, each
            // falling back to "" on its own, so a stored iframe with only a source still yields an
            // item.
            getIframe() != null -> return IframeItem(
                getIframe()?.source ?: "",
                getIframe()?.caption ?: "",
                getIframe()?.author ?: ""
            )

            getLogo() != null -> return getLogo()!!.toLogoItem()
            // The safe call keeps the text nullable, so toParagraphItem is invoked on a possibly
            // null String; foreignAgent on the next line passes its text the same way.
            getParagraph() != null -> return getParagraph()?.text.toParagraphItem()
            getForeignAgent() != null -> return getForeignAgent()?.text.toForeignAgentItem()
            getPoll() != null -> return getPoll()!!.toPollItem()
            getQuote() != null -> return QuoteItem(getQuote()?.author ?: "", getQuote()?.text ?: "")
            getInset() != null -> return InsetItem(getInset()?.text ?: "")
            // Unlike the other branches, this checks the url and not the object, so a stored
            // Instagram block whose url is null fails here and falls through to the later
            // branches, ending in null if nothing else is set.
            getInstagram()?.url != null -> return getInstagram()?.url!!.toInstagramItem()
            getReference() != null -> return ReferenceItem(getReference()?.text ?: "")
            getSubtitle() != null -> return SubtitleItem(getSubtitle()?.getText() ?: "")
            getTest() != null -> return getTest()!!.toTestItem()
            getYesNoTest() != null -> return getYesNoTest()!!.toYesNoTestItem()
            // Like the ads banner, a whitespace block yields an item with no fields copied from
            // storage.
            getWhitespace() != null -> return WhitespaceItem()
            getVideo() != null -> return getVideo()!!.toVideoItem()
            getTable() != null -> return TableItem(getTable()?.getTableHtml() ?: "")
            // A stored Twitter block becomes a LongValue holding only its id, with 0L when the id
            // is null.
            getTwitter() != null -> return LongValue(getTwitter()?.id ?: 0L)
            getOpinionDisclaimer() != null -> return OpinionDisclaimerItem(getOpinionDisclaimer()?.text ?: "")
            // These last two branches call the converters on the getter result without !!, after
            // the null check has already passed.
            getImagesPoll() != null -> return getImagesPoll().toImagesPollItem()
            getSpoilerItem() != null -> return getSpoilerItem().toSpoilerItem()
        }

        // Reached when no branch matches, for example an element built with BlockElement() and no
        // arguments, or one whose only link is an Instagram block without a url.
        return null
    }
}
