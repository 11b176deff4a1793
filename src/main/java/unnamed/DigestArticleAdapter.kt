/*
 * Binds small digest article cards, accepting either a bare SmallArticleItem or one wrapped in a
 * LayoutNewsItem whose decorator styles the row. ArticleViewHolder resolves its views, colors and
 * a day or night placeholder once. bind then rebuilds the label chips from themes, rubrics and
 * header keywords, and fills the title, counters and date. It also loads a screen-width-sized
 * photo through the shared Glide RequestManager. Card and comment taps go to the
 * SectionClickListener and then recolor the title as read, and recycle releases the photo.
 */
package unnamed

import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.google.android.flexbox.FlexboxLayout
import ru.fenroria.news.lib.core.utils.setHtmlText
import ru.fenroria.news.lib.news.R
import unnamed.DateUtils.dateTimeLongFormat
import unnamed.DateUtils.getScreenWidth
import unnamed.DateUtils.reformatDate as formatIsoDate
import unnamed.DateUtils.replaceSizeToken
import unnamed.DeviceUtils.clearImages
import unnamed.NewsViewUtils.updateCommentsVisibility
import unnamed.ViewUtils.hide
import unnamed.ViewUtils.show

class DigestArticleAdapter(
        onSectionClickListener: SectionClickListener,
        private val glide: RequestManager,
        private val sectionId: Int
) : AdapterDelegate<List<Any>>() {

    private val sectionClickListener = onSectionClickListener

    /**
     * && binds tighter than ||, so this claims a LayoutNewsItem wrapping a SmallArticleItem, or a
     * bare SmallArticleItem. A LayoutNewsItem wrapping any other item is not claimed.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is LayoutNewsItem &&
                (items[position] as LayoutNewsItem).item is SmallArticleItem || items[position] is SmallArticleItem
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = holder as ArticleViewHolder
        val articleWrapper: SmallArticleItem
        // Wrapped items get their decorator applied to the row view before the article data is
        // bound.
        if (items[position] is LayoutNewsItem) {
            val wrapper = items[position] as LayoutNewsItem
            articleWrapper = wrapper.item as SmallArticleItem
            val decorator = wrapper.decorator
            decorator.applyTo(holder.itemView)
        } else {
            articleWrapper = items[position] as SmallArticleItem
        }
        holder.bind(articleWrapper.articleData)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ArticleViewHolder(parent.inflate(R.layout.list_small_article))
    }

    private inner class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Recyclable {
        private val mainPhoto: ImageView = itemView.findViewById(R.id.mainPhoto)!!
        private val title: TextView = itemView.findViewById(R.id.title)!!
        private val date: TextView = itemView.findViewById(R.id.date)!!
        private val labelsLayout: FlexboxLayout = itemView.findViewById(R.id.labelsLayout)!!
        private val views: TextView = itemView.findViewById(R.id.views)!!
        private val comments: TextView = itemView.findViewById(R.id.comments)!!
        private val discuss: TextView = itemView.findViewById(R.id.discuss)!!
        private val commentsIcon: ImageView = itemView.findViewById(R.id.commentsIcon)!!
        private val viewsIcon: ImageView = itemView.findViewById(R.id.viewsIcon)!!
        private val commentsLayout: LinearLayout = itemView.findViewById(R.id.comments_layout)!!
        private val textColor: Int = ContextCompat.getColor(itemView.context, R.color.text_color)
        private val readMarkTextColor: Int = ContextCompat.getColor(itemView.context, R.color.read_mark_text_color)
        /**
         * This is fixed at construction, so a holder keeps the placeholder for the night mode it
         * was created in.
         */
        private val placeholderRes: Int

        init {
            var placeHolderRes = 0
            try {
                // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, and only
                // UI_MODE_NIGHT_YES picks the night drawable.
                placeHolderRes = if (itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                    R.drawable.ic_acticle_place_holder_night
                } else {
                    R.drawable.ic_acticle_place_holder
                }
            } catch (e: Exception) {
            }

            placeholderRes = placeHolderRes
        }

        private fun loadImage(url: String) {
            // Center-crop runs before the rounding, so the 15-unit radius is applied to the
            // top-left and top-right corners of the cropped picture. The bottom corners stay
            // square, and the placeholder shows until loading ends.
            val glideOptions = ImageOptions()
                    .dontAnimate()
                    .placeholder(placeholderRes)
                    .transform(
                            CenterCropTransformation(),
                            GranularRoundedCorners(dpToPx(15), dpToPx(15),
                                    0f, 0f)
                    )

            glide.load(Uri.parse(url)).apply(glideOptions).into(mainPhoto)
        }

        private fun markAsRead() {
            title.setTextColor(ContextCompat.getColor(itemView.context, R.color.read_mark_text_color))
        }

        @Suppress("DEPRECATION")
        fun bind(newsData: NewsDetails) {
            // Clearing first matters because a reused holder still holds the previous article's
            // chips, which would otherwise pile up.
            labelsLayout.removeAllViews()


            if(!newsData.themes.isEmpty()) {
                // Each theme and rubric gets its own clickable chip that reports its id and title.
                // Header keywords below reuse the format chip layout but get no click handler.
                newsData.themes.forEach { theme ->

                    val labelView = labelsLayout.inflate(R.layout.view_format_label_digest)
                    val formatLabel = labelView.findViewById<TextView>(R.id.formatLabel)!!
                    formatLabel.text = theme.title
                    labelView.setOnClickListener {
                        sectionClickListener.onFormatClick(theme.id, theme.title)
                    }
                    labelsLayout.addView(labelView)
                }
            }
            if (!newsData.rubrics.isEmpty()) {
                newsData.rubrics.forEach { rubric ->
                    val rubricView = labelsLayout.inflate(R.layout.view_rubric_label_digest)
                    val rubricLabel = rubricView.findViewById<TextView>(R.id.rubricLabel)!!
                    rubricLabel.text = rubric.title
                    rubricView.setOnClickListener {
                        sectionClickListener.onRubricClick(rubric.id, rubric.title)
                    }
                    labelsLayout.addView(rubricView)
                }
            }
            if (!newsData.headerKeywords.isEmpty()) {
                newsData.headerKeywords.forEach {

                    val labelView = labelsLayout.inflate(R.layout.view_format_label_digest)
                    val formatLabel = labelView.findViewById<TextView>(R.id.formatLabel)!!
                    formatLabel.text = it
                    labelsLayout.addView(labelView)
                }
            }

            setHtmlText(title, newsData.title, null)
            setTextColorByValue(title, newsData, textColor, readMarkTextColor)
            // The comments counter, its icon and the discuss view are left to
            // updateCommentsVisibility, which receives the count and whether commenting is
            // allowed.
            updateCommentsVisibility(comments, commentsIcon, newsData.commentsCount, itemView.context, discuss, isCommentsAllowed = newsData.isCommentsAllowed)

            views.text = newsData.viewsCount.toString()
            date.text = formatIsoDate(newsData.publishAt, dateTimeLongFormat, false)

            // A missing photo falls back to an empty URL, which still goes through
            // replaceSizeToken with the screen width before loading.
            val imageUrlApi = newsData.mainPhoto?.imageUrl ?: ""

            val imageUrl = replaceSizeToken(ImageUrlParams(imageUrlApi, screenWidth = getScreenWidth(itemView.context)))

            loadImage(imageUrl)



            // On a tap, the digest event is posted first, then the listener opens the article by
            // newsId, and only then is the title recolored as read.
            itemView.setOnClickListener {
                EventBus.post(DigestEvent(ContentSection.Digest))
                sectionClickListener.onArticleClick(newsData.newsId)
                markAsRead()
            }

            // Tapping the comments area opens comments for the same newsId and also marks the
            // article read.
            commentsLayout.setOnClickListener {
                sectionClickListener.onCommentsClick(newsData.newsId)
                markAsRead()
            }

            // this section shows the comment counter instead of the views counter
            if (sectionId == 478){
                // Only this section swaps the counters; in every other section the views counter
                // keeps the visibility it already had.
                hide(views)
                hide(viewsIcon)

                show(comments)
                show(commentsIcon)
            }
        }

        /**
         * Part of Recyclable, this hands mainPhoto to clearImages so the card's loaded photo is
         * released.
         */
        override fun recycle() {
            clearImages(mainPhoto)
        }
    }
}
