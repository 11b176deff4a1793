/*
 * Binds one news item into a RecyclerView row. The row shows label chips, title, date, counters
 * and a photo with rounded top corners. The constructor looks up all child views and colors once
 * and picks a night or day placeholder. bind fills the views on every reuse and attaches click
 * listeners that capture the news item and position. Clicks post analytics events through EventBus
 * before they call SectionClickListener, then recolor the title. recycle clears the loaded image
 * so a reused row does not keep the old photo.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.flexbox.FlexboxLayout
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners as CornerRadiiTransformation

internal class NewsViewHolder(
    private val sectionClickListener: SectionClickListener,
    private val glide: RequestManager,
    itemView: View
) : RecyclerView.ViewHolder(itemView), Recyclable {

    /**
     * Stays 0 when the placeholder lookup fails, in which case loadPhoto passes 0 as the
     * placeholder.
     */
    private var placeholderResId = 0

    /**
     * The non-null assertions make construction throw if the inflated layout lacks any of these
     * ids.
     */
    private val mainPhoto: ImageView = itemView.findViewById(R.id.mainPhoto)!!
    private val titleView: LinkTextView = itemView.findViewById(R.id.title)!!
    private val dateView: TextView = itemView.findViewById(R.id.date)!!
    private val labelsLayout: FlexboxLayout = itemView.findViewById(R.id.labelsLayout)!!
    private val viewsCountView: TextView = itemView.findViewById(R.id.views)!!
    private val commentsCountView: TextView = itemView.findViewById(R.id.comments)!!
    private val discussView: TextView = itemView.findViewById(R.id.discuss)!!
    private val commentsIcon: ImageView = itemView.findViewById(R.id.commentsIcon)!!
    private val viewsIcon: ImageView = itemView.findViewById(R.id.viewsIcon)!!
    private val accentLine: View = itemView.findViewById(R.id.accentLine)!!
    /**
     * Both colors are resolved once here and reused by every bind, so a theme change after
     * creation is not picked up.
     */
    private val textColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color)
    private val readMarkTextColor: Int =
        ContextCompat.getColor(itemView.context, R.color.read_mark_text_color)
    private val commentsLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.comments_layout)!!
    private val photoCommercialLabel: ImageView = itemView.findViewById<ImageView>(R.id.photoCommercialLabel)!!

    private fun onFormatLabelClick(theme: NewsTag, view: View) {
        sectionClickListener.onThemeClick(theme.id, theme.name)
    }

    private fun onRubricLabelClick(rubric: NewsTag, view: View) {
        sectionClickListener.onRubricClick(rubric.id, rubric.name)
    }

    /**
     * The digest and showcase events are posted before navigation starts, and the title is
     * recolored afterwards as read.
     */
    private fun onNewsClick(position: Int, newsData: NewsDetails, view: View) {
        trackDigestClick()
        trackShowcaseClick(position)
        sectionClickListener.onNewsClick(newsData.newsId)
        updateTitleColor()
    }

    /**
     * Unlike a news click, this posts only the showcase event and no digest event.
     */
    private fun onCommentsClick(position: Int, newsData: NewsDetails, view: View) {
        trackShowcaseClick(position)
        sectionClickListener.onCommentsClick(newsData.newsId)
        updateTitleColor()
    }

    companion object {
        private fun getPlaceholderResId(context: Context): Int {
            return try {
                // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so other uiMode
                // flags don't affect which drawable is chosen.
                if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                    R.drawable.ic_acticle_place_holder_night
                } else {
                    R.drawable.ic_acticle_place_holder
                }
            } catch (e: Exception) {
                // A failure while reading the configuration falls back to 0 instead of a drawable
                // id.
                0
            }
        }
    }

    init {
        try {
            placeholderResId = getPlaceholderResId(itemView.context)
        } catch (e: Exception) {
        }
    }

    /**
     * Center crop runs before the corner transform. The corner radii are top-left, top-right,
     * bottom-right and bottom-left, so only the top two corners get 15 dp.
     */
    private fun loadPhoto(photoUrl: String) {
        val options: ImageOptions = ImageOptions()
            .placeholder(placeholderResId)
            .applyDefaults()
            .transform(
                CenterCropTransformation(), CornerRadiiTransformation(
                    WebViewHelper.dpToPx(15),
                    WebViewHelper.dpToPx(15),
                    0f,
                    0f
                )
            )
        glide
            .load(Uri.parse(photoUrl))
            .apply(options)
            .into(mainPhoto)
    }

    /**
     * The button name joins the index to the text. For example, index 3 posts "Showcase3".
     */
    private fun trackShowcaseClick(index: Int) {
        EventBus.post(AnalyticsEvent(
            viewType = ClickEventType.Click,
            buttonName = "Showcase$index"
        ))
    }

    private fun trackDigestClick() {
        // Uses the holder's current adapter position, not the position captured in bind, so the
        // two can differ if the list changed after binding.
        EventBus.post(DigestOpenEvent(ContentSection.Digest, absoluteAdapterPosition))
        EventBus.post(DigestEvent(ContentSection.Digest))
    }

    private fun updateTitleColor() {
        // Nothing changes when the read-mark setting is off.
        if (ViewUtils.isReadMarkEnabled(itemView.context)) {
            titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.read_mark_text_color))
        }
    }

    fun bind(newsData: NewsDetails, searchPlacement: Boolean, hash: Int, position: Int) {
        // Holders are reused, so the old chips must be removed or labels from earlier items would
        // pile up.
        labelsLayout.removeAllViews()
        val layoutInflater = LayoutInflater.from(itemView.context)
        // Chips are added in a fixed order: themes, then rubrics, then formats.
        if (newsData.themes.isNotEmpty()) {
            for (theme in newsData.themes) {
                val formatLabelView =
                    layoutInflater.inflate(R.layout.view_format_label_digest, labelsLayout, false)
                val formatLabel = formatLabelView.findViewById<TextView>(R.id.formatLabel)!!
                formatLabel.text = theme.name
                labelsLayout.addView(formatLabelView)
                formatLabelView.setOnClickListener { v: View -> onFormatLabelClick(theme, v) }
            }
        }
        if (newsData.rubrics.isNotEmpty()) {
            for (rubric in newsData.rubrics) {
                val rubricLabelView =
                    layoutInflater.inflate(R.layout.view_rubric_label_digest, labelsLayout, false)
                val rubricLabel = rubricLabelView.findViewById<TextView>(R.id.rubricLabel)!!
                rubricLabel.text = rubric.name
                labelsLayout.addView(rubricLabelView)
                rubricLabelView.setOnClickListener { v: View -> onRubricLabelClick(rubric, v) }
            }
        }
        if (newsData.formats.isNotEmpty()) {
            // Format chips reuse the theme chip layout but get no click listener.
            for (format in newsData.formats) {
                val formatLabelView =
                    layoutInflater.inflate(R.layout.view_format_label_digest, labelsLayout, false)
                val formatLabel = formatLabelView.findViewById<TextView>(R.id.formatLabel)!!
                formatLabel.text = format.name
                labelsLayout.addView(formatLabelView)
            }
        }
        ViewUtils.setVisible(accentLine, false)
        titleView.text = HtmlUtils.htmlToPlainText(newsData.title)
        dateView.text = DateUtils.reformatDate(newsData.publishAt, DateUtils.dateTimeLongFormat, false)
        NewsViewUtils.setTextColorByValue(titleView, newsData, textColor, readMarkTextColor)
        NewsViewUtils.updateCommentsVisibility(
            commentsCountView,
            commentsIcon,
            newsData.commentsCount,
            itemView.context,
            discussView,
            isCommentsAllowed = newsData.isCommentsAllowed
        )
        viewsCountView.text = newsData.viewsCount.toString()
        // Only for this hash value are the views counter and icon hidden and the comments counter
        // and icon shown, overriding what updateCommentsVisibility set. Other values leave that
        // result as it is.
        if (hash == 478) {
            ViewUtils.hide(viewsCountView)
            ViewUtils.hide(viewsIcon)
            ViewUtils.show(commentsCountView)
            ViewUtils.show(commentsIcon)
            ViewUtils.hide(discussView)
        }
        // With no main photo, an empty URL is passed on, and replaceSizeToken gets the screen
        // width to size the request.
        val photoUrl = newsData.mainPhoto?.imageUrl ?: ""
        val requestImageUrl = DateUtils.replaceSizeToken(
            ImageUrlParams(
                photoUrl,
                screenWidth = DateUtils.getScreenWidth(itemView.context)
            )
        )
        loadPhoto(requestImageUrl)
        
        if (newsData.hasMainPhotoCommercialLabel) {
            newsData.title
        }
        
        ViewUtils.setVisible(photoCommercialLabel, newsData.hasMainPhotoCommercialLabel)
        // Both listeners capture this bind's position and item, so they must be set again on every
        // bind to avoid firing for a previous item.
        itemView.setOnClickListener { v: View -> onNewsClick(position, newsData, v) }
        commentsLayout.setOnClickListener { v: View -> onCommentsClick(position, newsData, v) }
    }

    override fun recycle() {
        DeviceUtils.clearImages(mainPhoto)
    }
}
