/*
 * Draws the body's HTML text blocks through one holder. Each subclass picks its items and lists
 * pairs of view id and HTML. The holder sizes each named view, shows or hides it, fills it and
 * attaches the mistake-selection menu. The size is the view's original size times the reader's
 * scale, remembered per view so repeated binds never compound the scale.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R
import kotlin.math.roundToInt

/*
 * The article's rows of HTML text that FeedAdapter2 registers beside the paragraph (ParagraphAdapter)
 * and the lead: each shows its texts as the paragraph does (links go to GalleryListener.onOpenTag,
 * a selection offers "mistake in the text"), sized by the reader's text scale when the row has one.
 */

/** A row of one or more HTML texts: [texts] gives each text view's text, an empty one hides its view. */
abstract class TextBlockDelegate(
    private val listener: GalleryListener,
    private val fontController: FontController?,
    @LayoutRes private val layout: Int
) : AdapterDelegate<List<Any>>() {

    /**
     * This must accept only items that texts can cast.
     */
    protected abstract fun isFor(item: Any): Boolean

    /**
     * Each id must name a TextView in the layout, or the bind throws on the !! lookup.
     */
    protected abstract fun texts(item: Any): List<Pair<Int, String>>

    override fun isForViewType(items: List<Any>, position: Int): Boolean = isFor(items[position])

    /**
     * Each subclass passes its own layout, which must hold every id its texts returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextHolder(parent.inflate(layout))

    /**
     * The cast holds because this delegate created the holder.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) =
        (holder as TextHolder).bind(texts(items[position]))

    private inner class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        /** The layout's text sizes, the base of every scale. */
        private val baseSizes = HashMap<TextView, Float>()

        fun bind(texts: List<Pair<Int, String>>) {
            // Rows without a font controller stay at a scale of 1.
            val scale = fontController?.fontScale ?: 1f
            for ((id, html) in texts) {
                val view = itemView.findViewById<TextView>(id)!!
                // For example, a base of 45 px at a scale of 1.1 gives 49.5, which rounds to 50 px
                // on the next line.
                val base = baseSizes.getOrPut(view) { view.textSize }
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (base * scale).roundToInt().toFloat())
                // Empty HTML hides the view, but its text is still set below, so a recycled row
                // clears its old content.
                ViewUtils.setVisible(view, html.isNotEmpty())
                HtmlUtils.setHtmlText(view, html, listener::onOpenTag)
                // The menu is attached again on every bind.
                NewsViewUtils.attachErrorSelectionMenu(view, listener)
            }
        }
    }
}

/** A quote of the body ([QuoteItem]): its text and who said it. */
class BlockquoteDelegate(listener: GalleryListener, fontController: FontController) :
    TextBlockDelegate(listener, fontController, R.layout.details_item_quote) {

    override fun isFor(item: Any) = item is QuoteItem

    /**
     * An empty author hides the author line and leaves the quote text.
     */
    override fun texts(item: Any) = (item as QuoteItem).let { listOf(R.id.quoteText to it.text, R.id.quoteAuthor to it.author) }
}

/** The body's other text blocks: an inset, a reference note, the foreign-agent note, a live post's text. */
class TextListDelegate(listener: GalleryListener, fontController: FontController) :
    TextBlockDelegate(listener, fontController, R.layout.details_item_text) {

    /**
     * Four item types share one plain text layout.
     */
    override fun isFor(item: Any) = item is InsetItem || item is ReferenceItem || item is ForeignAgentItem || item is PostBlock

    /**
     * The else branch's cast holds because isFor admits only PostBlock besides the three types
     * above.
     */
    override fun texts(item: Any) = listOf(R.id.blockText to when (item) {
        is InsetItem -> item.text
        is ReferenceItem -> item.text
        is ForeignAgentItem -> item.text
        else -> (item as PostBlock).text
    })
}

/** The caption under a live post ([CaptionBlock]). */
class FooterTextDelegate(listener: GalleryListener, fontController: FontController) :
    TextBlockDelegate(listener, fontController, R.layout.details_item_caption) {

    override fun isFor(item: Any) = item is CaptionBlock

    /**
     * Only the caption view is filled.
     */
    override fun texts(item: Any) = listOf(R.id.captionText to (item as CaptionBlock).caption)
}

/** The source and authors line under the article ([SourceBlock]). */
class AuthorsDelegate(listener: GalleryListener) : TextBlockDelegate(listener, null, R.layout.details_item_caption) {

    /**
     * There is no font controller, so the source line keeps the layout's text size.
     */
    override fun isFor(item: Any) = item is SourceBlock

    override fun texts(item: Any) = listOf(R.id.captionText to (item as SourceBlock).text)
}

/**
 * A heading inside the body (FeedAdapter2's HeaderDelegate; the weather's city card holds that name):
 * the title repeated after a marker ([TitleBlock]) or a card's title and subtitle ([CardHeaderBlock]).
 */
class ArticleHeaderDelegate(listener: GalleryListener, fontController: FontController) :
    TextBlockDelegate(listener, fontController, R.layout.details_item_card_header) {

    /**
     * Both kinds share the card-header layout with a title and a subtitle.
     */
    override fun isFor(item: Any) = item is TitleBlock || item is CardHeaderBlock

    /**
     * TitleBlock passes an empty subtitle, so a recycled holder that showed a card's subtitle
     * hides it.
     */
    override fun texts(item: Any) = when (item) {
        is TitleBlock -> listOf(R.id.cardTitle to item.title, R.id.cardSubtitle to "")
        else -> (item as CardHeaderBlock).let { listOf(R.id.cardTitle to it.title, R.id.cardSubtitle to it.subtitle) }
    }
}
