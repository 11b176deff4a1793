/*
 * Binds one SavedNewsItem into a digest card: link chips, an optional format label from the first
 * tag, a theme label, up to three theme records with a show-all button, the main title and a photo
 * loaded through Glide. bind clears and rebuilds the dynamic containers each time, so it must run
 * on every reuse of the holder. Link, record and show-all clicks go to SectionClickListener; a
 * card click also posts analytics events on EventBus and recolors the title when read marks are
 * enabled. recycle clears the loaded image.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners as RoundedCorners
import com.google.android.flexbox.FlexboxLayout
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R

class NewsDigestViewHolder(
    private val sectionClickListener: SectionClickListener,
    private val glide: RequestManager,
    itemView: View,
    private val context: Context
) :
    RecyclerView.ViewHolder(itemView), Recyclable {

    // Placeholder drawable matching the current day/night mode.
    private val placeholderRes: Int = try {
        // Masks uiMode to its night bits; any exception here leaves the placeholder as 0.
        val nightMode =
            itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (nightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                R.drawable.ic_acticle_place_holder_night
            }
            else -> {
                R.drawable.ic_acticle_place_holder
            }
        }
    } catch (e: Exception) {
        0
    }

        /**
         * Looked up once per holder; each !! throws during construction if the layout lacks that
         * id.
         */
        private val mainPhoto: ImageView = itemView.findViewById(R.id.mainPhoto)!!
        private val titleView: LinkTextView = itemView.findViewById(R.id.title)!!
        private val scrollLayout: FlexboxLayout = itemView.findViewById(R.id.scroll)!!
        private val showAllButton: TextView = itemView.findViewById(R.id.buttonShowAll)!!
        private val labelView: TextView = itemView.findViewById(R.id.newsLabel)!!
        private val newsLayout: LinearLayout = itemView.findViewById(R.id.newsLayout)!!
        private val newsContainer: LinearLayout = itemView.findViewById(R.id.newsContainerLayout)!!
        private val textFormatView: TextView = itemView.findViewById(R.id.textFormat)!!

    private fun loadPhoto(url: String) {
        // Center crop runs first, then rounding of 16 dp on the top-left and top-right corners
        // with square bottom corners; dontAnimate skips the fade-in.
        val options = ImageOptions()
            .placeholder(placeholderRes)
            .dontAnimate()
            .transform(
                CenterCropTransformation(),
                RoundedCorners(WebViewHelper.dpToPx(16), WebViewHelper.dpToPx(16), 0f, 0f)
            )
        glide.load(Uri.parse(url))
            .apply(options)
            .into(mainPhoto)
    }

        fun bind(newsData: SavedNewsItem, position: Int) {
        // Recycled views keep children from the previous item, so both containers are emptied
        // before new views are added.
        scrollLayout.removeAllViews()
        newsLayout.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        if (newsData.links.isNotEmpty()) {
            for (link in newsData.links) {
                // Inflated against the parent for layout params but attached explicitly below.
                val view = inflater.inflate(
                    R.layout.view_link_label_digest_supercover, scrollLayout, false
                )
                val linkView: TextView = view.findViewById(R.id.linkLabel)!!
                linkView.text = link.title()
                view.setOnClickListener {
                    sectionClickListener.onLinkClick(link.url(), link.title())
                }
                scrollLayout.addView(view)
            }
        }
        // Only the first tag is checked, and the label appears only when its title equals that
        // exact string; missing or empty tags hide it.
        val tags = newsData.recordDetails?.tags()
        if (tags != null && tags.isNotEmpty()) {
            val firstTagTitle = tags.first().title()
            if (firstTagTitle == "Онлайн-трансляция") {
                textFormatView.text = firstTagTitle
                ViewUtils.show(textFormatView)
            } else {
                ViewUtils.hide(textFormatView)
            }
        } else {
            ViewUtils.hide(textFormatView)
        }

        // A missing theme or empty title hides the label.
        val digestTitle = newsData.themeDetails?.title() ?: ""
        if (digestTitle.isNotEmpty()) {
            labelView.text = digestTitle
            ViewUtils.show(labelView)
        } else {
            ViewUtils.hide(labelView)
        }

        val digests = newsData.themeDetails?.records()
        if (!digests.isNullOrEmpty()) {
            ViewUtils.show(newsContainer)
            // For example, five records show the button with three inline; three or fewer hide it.
            if (digests.size > 3) {
                ViewUtils.show(showAllButton)
            } else {
                ViewUtils.hide(showAllButton)
            }
            // Only the first three records are shown inline.
            for (data in digests.take(3)) {
                val view = inflater.inflate(R.layout.view_news_digest_supercover, newsLayout, false)
                val headerView: TextView = view.findViewById(R.id.newsLabel)!!
                val textDateView: TextView = view.findViewById(R.id.textDate)!!
                if (data.type() == "videos") {
                    // The span covers index 0 to 1, so the leading asterisk is drawn as the video
                    // icon, followed by two spaces and the plain-text title.
                    val videoImage = ImageSpan(context, R.drawable.ic_video)
                    val text = "*  " + HtmlUtils.htmlToPlainText(data.title())
                    val spannable = SpannableString(text)
                    spannable.setSpan(videoImage, 0, 1, 0)
                    headerView.setText(spannable, TextView.BufferType.SPANNABLE)
                } else {
                    headerView.text = HtmlUtils.htmlToPlainText(data.title())
                }
                textDateView.text = ImageUrlDateUtils.reformatDate(
                    data.date(),
                    ImageUrlDateUtils.dayMonthFormat,
                    true
                )
                view.setOnClickListener {
                    sectionClickListener.onLinkClick(data.url(), data.title())
                }
                newsLayout.addView(view)
            }
            // themeDetails is non-null here because the non-empty records came from it.
            showAllButton.setOnClickListener {
                sectionClickListener.onDigestClick(
                    digestId = newsData.themeDetails!!.id(),
                    title = newsData.themeDetails.title()
                )
            }
        } else {
            ViewUtils.hide(newsContainer)
        }

        // Missing record details give an empty title.
        val title = newsData.recordDetails?.title() ?: ""
        titleView.text = HtmlUtils.htmlToPlainText(title)
        val randomUrl = newsData.image?.imageUrl ?: ""
        // Replaces the size token so the requested image width matches the screen width.
        val url = ImageUrlDateUtils.replaceSizeToken(
            ImageUrlParams(
                randomUrl,
                width = ImageUrlDateUtils.getScreenWidth(itemView.context)
            )
        )
        loadPhoto(url)
        // Analytics events are posted before navigation, and the title is recolored last. The
        // showcase index is the position captured at bind time, while trackDigest reads
        // absoluteAdapterPosition at click time.
        itemView.setOnClickListener {
            trackDigest()
            trackShowcase(position)
            // No navigation happens when the record id is missing.
            newsData.recordDetails?.id()?.let { sectionClickListener.onNewsClick(it) }
            applyReadMarkColor()
        }
    }

        /**
         * Clears the photo so a recycled holder does not show the previous item's image.
         */
        override fun recycle() {
        DeviceUtils.clearImages(mainPhoto)
    }

    private fun trackShowcase(position: Int) {
        // Screen name is "Showcase" followed by the position, for example position 2 gives
        // "Showcase2".
        EventBus.post(AnalyticsEvent(eventType = ClickEventType.Click, screenName = "Showcase$position"))
    }

    private fun trackDigest() {
        // Each card open posts both events with the same section.
        EventBus.post(DigestOpenEvent(ContentSection.Digest, absoluteAdapterPosition))
        EventBus.post(DigestEvent(ContentSection.Digest))
    }

        private fun applyReadMarkColor() {
        // Changes the color only when read marks are enabled and never restores it here.
        if (ViewUtils.isReadMarkEnabled(itemView.context)) {
            titleView.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.read_mark_text_color)
            )
        }
    }
}
