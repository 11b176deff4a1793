/*
 * Renders news entries in a RecyclerView list as one adapter delegate among others: it claims only
 * NewsDataHolder items, inflates a text news row and binds the title, labels, date, counters and
 * photo. Title HTML is rewritten so that spaces inside <nobr class="_"> blocks become no-break
 * spaces. It also renames <b> to a custom <bb> tag, which BoldTagHandler turns into a colored
 * highlight span rather than bold text. Clicks recolor the header as visited and are forwarded to
 * the NewsListener, and theme labels matching the filter's themeName are left out.
 */
package unnamed

import android.net.Uri
import android.text.Editable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import org.xml.sax.XMLReader
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.R
import unnamed.DateUtils.formatDate

/**
 * viewMode is stored once and passed to every bind, and filter may be null, in which case no theme
 * label is skipped.
 */
class ListNewsAdapter(
    private val listener: NewsListener,
    private val listItemStyle: TextColorizer,
    private val filter: NewsListQuery?,
    private val glide: com.bumptech.glide.RequestManager,
    private val viewMode: Int,
) : AdapterDelegate<List<FeedItem>>() {
    /**
     * Claims a position only when its item is a NewsDataHolder, which is what lets
     * onBindViewHolder cast without a check.
     */
    override fun isForViewType(items: List<FeedItem>, i: Int): Boolean {
        return items[i] is NewsDataHolder
    }

    override fun onBindViewHolder(
        items: List<FeedItem>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        val viewHolder = holder as NewsViewHolder
        val item = items[i]
        viewHolder.bind(item as NewsDataHolder, viewMode, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.list_item_news_text, false)
        return NewsViewHolder(view)
    }

    private inner class NewsViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so a layout missing any of these ids fails when the holder is
         * created, not during bind.
         */
        private val header: LinkTextView = itemView.findViewById<LinkTextView>(R.id.header)!!
        private val date: TextView = itemView.findViewById<TextView>(R.id.date)!!
        private val views: TextView = itemView.findViewById<TextView>(R.id.views)!!
        private val labelsLayout: FlexboxLayout = itemView.findViewById<FlexboxLayout>(R.id.labelsLayout)!!
        private val viewsIcon: ImageView = itemView.findViewById<ImageView>(R.id.viewsIcon)!!
        private val commentsIcon: ImageView = itemView.findViewById<ImageView>(R.id.commentsIcon)!!
        private val photo: ImageView = itemView.findViewById<ImageView>(R.id.photo)!!
        private val commercialLabel: ImageView = itemView.findViewById<ImageView>(R.id.commercial_label)!!
        private val comments: TextView = itemView.findViewById<TextView>(R.id.comments)!!
        private val discuss: TextView = itemView.findViewById<TextView>(R.id.discuss)!!
        /**
         * There is one handler per holder: highlighted text gets the accent color as its
         * background and white as its text color.
         */
        private val highlightStyle =
            BoldTagHandler(
                ContextCompat.getColor(itemView.context, R.color.colorAccent),
                ContextCompat.getColor(itemView.context, R.color.white),
            )

        private fun setHtmlText(text: String, view: TextView) {
            var html: String
            // The marker check is an exact string match, so a <nobr> tag with any other attributes
            // takes the plain path below.
            if (text.contains("<nobr class=\"_\">")) {
                // &amp; is decoded only on this path, and only when the text has a <nobr
                // class="_"> block.
                try {
                    // Spaces inside <nobr> blocks are turned into non-breaking spaces
                    val sequence: CharSequence =
                        text
                            .replace("&amp;", "&")
                            .replace("<nobr class=\"_\">", "á")
                            .replace("</nobr>", "é")
                            .replace("<b>", "<bb>")
                            .replace("</b>", "</bb>")
                    html = ""
                    var nbrOpen = 0
                    for (index in 0..<sequence.length) {
                        val charAt = sequence[index]
                        if (charAt == 'á') {
                            nbrOpen = 1
                        } else if (nbrOpen != 0 && charAt == ' ') {
                            html += "\u00a0"
                        } else if (charAt == 'é') {
                            html += "\u00a0"
                            nbrOpen = 0
                        } else {
                            html = "" + html + charAt
                        }
                    }
                } catch (e: Exception) {
                    // On any exception the original text is used with only the bold-tag rename, so
                    // no &amp; decoding or no-break handling happens.
                    html = text.replace("<b>", "<bb>").replace("</b>", "</bb>")
                }
            } else {
                // <b> is renamed because Html.fromHtml handles <b> itself; the unknown <bb> tag is
                // instead passed to highlightStyle.
                html = text.replace("<b>", "<bb>").replace("</b>", "</bb>")
            }
            // Flags 0 selects the legacy HTML mode, and no image getter is supplied.
            view.setText(Html.fromHtml(html, 0, null, highlightStyle), TextView.BufferType.SPANNABLE)
        }

        private fun loadPhoto(url: String) {
            // Rows skip the load animation, show the background_middle color as a placeholder and
            // center-crop the image into the photo view.
            val cropOptions = ImageOptions().dontAnimate().placeholder(R.color.background_middle).centerCrop()
            val options = cropOptions as ImageOptions
            glide.load(Uri.parse(url)).apply(options).into(photo)
        }

        fun bind(
            listNewsItem: NewsDataHolder,
            viewMode: Int,
            position: Int,
        ) {
            val newsData = listNewsItem.newsData
            // The title is prefixed with the &zwj; entity, which decodes to an invisible
            // zero-width joiner ahead of the text.
            setHtmlText("&zwj;${newsData.title}", header)
            // The header color is derived from the item's stored last-visit timestamp.
            listItemStyle.applyVisitedColor(header, newsData.lastVisitedTimeStamp)
            // Holders are reused, so labels left by the previous item must be removed before new
            // ones are added.
            labelsLayout.removeAllViews()
            if (!newsData.themes.isEmpty()) {
                for (theme in newsData.themes) {
                    val themeId = theme.id.toString()
                    // The theme id is compared as text with the filter's themeName. A null filter
                    // yields null, which no id string equals, so then every theme gets a label.
                    if (themeId != filter?.themeName) {
                        val view = labelsLayout.inflate(R.layout.view_format_label, false) as TextView
                        view.text = theme.title
                        labelsLayout.addView(view)
                        view.setOnClickListener { listener.onThemeClick(theme.id, theme.title) }
                    }
                }
            }
            // Rubric labels use their own layout and report clicks. Format labels below reuse the
            // theme layout but get no click handler.
            if (!newsData.rubrics.isEmpty()) {
                for (rubric in newsData.rubrics) {
                    val view = labelsLayout.inflate(R.layout.view_rubric_label, false) as TextView
                    view.text = rubric.title
                    labelsLayout.addView(view)
                    view.setOnClickListener { listener.onRubricClick(rubric.id, rubric.title) }
                }
            }
            if (!newsData.formats.isEmpty()) {
                for (format in newsData.formats) {
                    val view = labelsLayout.inflate(R.layout.view_format_label, false) as TextView
                    view.text = format.title
                    labelsLayout.addView(view)
                }
            }
            date.text = formatDate(newsData.publishAt, newsDateFormat(), false)
            // Every click handler first repaints the header using the current time as the visit
            // time, then notifies the listener. absoluteAdapterPosition is read at click time, so
            // it reflects moves made since binding.
            itemView.setOnClickListener {
                listItemStyle.applyVisitedColor(header, System.currentTimeMillis())
                listener.onItemClick(newsData.newsId, absoluteAdapterPosition)
            }
            commentsIcon.setOnClickListener {
                listItemStyle.applyVisitedColor(header, System.currentTimeMillis())
                listener.onCommentsClick(newsData.newsId)
            }
            comments.setOnClickListener {
                listItemStyle.applyVisitedColor(header, System.currentTimeMillis())
                listener.onCommentsClick(newsData.newsId)
            }
            discuss.setOnClickListener {
                listItemStyle.applyVisitedColor(header, System.currentTimeMillis())
                listener.onCommentsClick(newsData.newsId)
            }
            // A zero view count hides both the number and its icon, and the text is set only when
            // they are shown.
            val hasViews = newsData.viewsCount != 0L
            views.setVisibleOrGone(hasViews)
            viewsIcon.setVisibleOrGone(hasViews)
            if (hasViews) {
                views.text = newsData.viewsCount.toString()
            }
            // The comment counter, its icon and the discuss view are passed to NewsViewUtils
            // together with the count and the isCommentsAllowed flag.
            NewsViewUtils.updateCommentsVisibility(
                comments,
                commentsIcon,
                newsData.commentsCount,
                itemView.context,
                discuss,
                isCommentsAllowed = newsData.isCommentsAllowed,
            )
            commercialLabel.setVisibleOrGone(newsData.hasMainPhotoCommercialLabel)
            var url = ""
            // When viewMode equals 478, the photo is hidden unless a non-empty image URL exists.
            // In that mode the views counter and its icon are hidden and the comment text is
            // hidden. The method then returns before the default photo load.
            if (viewMode == 478) {
                val mainPhoto = newsData.mainPhoto
                var sequence: CharSequence? = null
                if (mainPhoto != null) {
                    sequence = mainPhoto.imageUrl
                }
                if (sequence == null || sequence.length == 0) {
                    photo.hide()
                } else {
                    photo.show()
                    val currentPhoto = newsData.mainPhoto
                    if (currentPhoto != null) {
                        val imageUrl = currentPhoto.imageUrl
                        if (imageUrl != null) {
                            url = imageUrl
                        }
                    }
                    loadPhoto(url)
                }
                views.hide()
                viewsIcon.hide()
                comments.hideText()
                return
            }
            // In every other mode a photo load is always started; with no main photo or no URL, an
            // empty string is passed to loadPhoto.
            val mainPhoto = newsData.mainPhoto
            if (mainPhoto != null) {
                val imageUrl = mainPhoto.imageUrl
                if (imageUrl != null) {
                    url = imageUrl
                }
            }
            loadPhoto(url)
        }
    }

    /**
     * Changes only the paint's background and text colors, not text metrics.
     */
    class HighlightStyle(
        private val bgColor: Int,
        private val textColor: Int,
    ) : CharacterStyle(), UpdateAppearance {
        override fun updateDrawState(tp: TextPaint) {
            tp.bgColor = bgColor
            tp.color = textColor
        }
    }

    class BoldTagHandler(
        private val colorBackground: Int,
        private val colorText: Int,
    ) : Html.TagHandler {
        /**
         * Html.fromHtml calls this for tags it does not know, and only <bb> is handled. Opening
         * drops a zero-width BoldSpan marker at the current end, and closing turns the text since
         * that marker into a HighlightStyle span. Example: '<bb>Hot</bb> news' is marked at 0 on
         * open and has length 3 on close, so 'Hot' gets the range 0 to 3.
         */
        override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
            if (tag != null && tag.equals("bb", ignoreCase = true)) {
                if (opening) {
                    appendSpan(output as SpannableStringBuilder, BoldSpan())
                } else {
                    applySpan(
                        output as SpannableStringBuilder,
                        BoldSpan::class.java,
                        HighlightStyle(colorBackground, colorText),
                    )
                }
            }
        }

        /**
         * Uses the marker's start and the current length as the range. The marker is removed in
         * every case, and an empty range, where start equals length, gets no highlight.
         */
        private fun <T> applySpan(builder: SpannableStringBuilder, spanClass: Class<T>, span: Any) {
            val length = builder.length
            val lastSpan = findLastSpan(builder, spanClass)
            val spanStart = builder.getSpanStart(lastSpan)
            builder.removeSpan(lastSpan)
            if (spanStart != length) {
                builder.setSpan(span, spanStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Returns the last matching span in the array from getSpans, or null when there is none.
         */
        private fun <T> findLastSpan(spanned: Spanned, spanClass: Class<T>): Any? {
            val spans = spanned.getSpans(0, spanned.length, spanClass)
            return if (spans.isEmpty()) {
                null
            } else {
                spans[spans.size - 1]
            }
        }

        /**
         * A zero-length SPAN_MARK_MARK span keeps its start where the tag opened while text is
         * appended after it.
         */
        private fun appendSpan(builder: SpannableStringBuilder, span: Any) {
            val length = builder.length
            builder.setSpan(span, length, length, Spanned.SPAN_MARK_MARK)
        }

        /**
         * A private marker type, so that when a tag closes only markers placed by this handler are
         * found.
         */
        private class BoldSpan
    }
}
