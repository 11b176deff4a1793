/*
 * Renders a DetailsHeaderItem as the header row of a RecyclerView delegate list. The delegate
 * claims positions that hold that item, inflates the header layout and hands binding to an inner
 * view holder. The holder fills the title, the optional sub header, the date, views and comments,
 * and rebuilds a row of label chips from the item's themes, rubrics and formats. Theme and rubric
 * chips forward their tag's id and title to the GalleryListener. While bound, the holder is
 * registered on the viewsCounter Timer until unbind removes it, and text scaling starts from sizes
 * read when the holder was built.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.htmlToPlainText
import ru.fenroria.news.lib.core.utils.setHtmlText
import ru.fenroria.news.lib.news.R

class LabelsHeaderAdapter(
    private val listener: GalleryListener,
    private val fontController: FontController,
    private val viewsCounter: Timer,
    private val type: Int,
) : AdapterDelegate<Any>() {

    /**
     * The delegate list passes the whole item list as Any. It is cast to List<*> here and in
     * onBindViewHolder, so any other items type throws ClassCastException.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        return isItemSupported(items as List<*>, position)
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        // Payloads are handed on but bindItem ignores them, so every bind redoes the full header.
        bindItem(items as List<*>, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // parent.width is read at creation time and stored as containerWidth; if the RecyclerView
        // has not been laid out yet, it is 0.
        return HeaderViewHolder(
            parent.inflate(R.layout.details_item_header),
            fontController,
            parent.width
        )
    }

    /**
     * Only DetailsHeaderItem positions match, and position must be a valid index into items or the
     * lookup throws.
     */
    protected fun isItemSupported(items: List<*>, position: Int): Boolean =
        items[position] is DetailsHeaderItem

    protected fun bindItem(
        items: List<*>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<*>
    ) {
        // Both casts assume this delegate created the holder and that the position passed
        // isForViewType; a mismatch throws ClassCastException.
        val headerHolder: HeaderViewHolder = holder as HeaderViewHolder
        val headerItem = items[position] as DetailsHeaderItem
        headerHolder.bind(headerItem)
    }

    /**
     * Declared inner so it can read the adapter's listener, viewsCounter and type directly.
     */
    private inner class HeaderViewHolder(
        itemView: View,
        fontController: FontController,
        private val containerWidth: Int
    ) : BaseViewHolder(itemView, fontController), Recyclable, ViewsListener {

        /**
         * Each lookup uses !!, so inflating a layout that lacks any of these ids fails with
         * NullPointerException when the holder is built.
         */
        private val headerContainer: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.headerContainer)!!
        private val titleView: LinkTextView = itemView.findViewById<LinkTextView>(R.id.title)!!
        private val subHeaderView: LinkTextView = itemView.findViewById<LinkTextView>(R.id.subHeader)!!

        private val labelsLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.labelsLayout)!!
        private val commentsView: TextView = itemView.findViewById<TextView>(R.id.comments)!!
        private val commentsIcon: ImageView = itemView.findViewById<ImageView>(R.id.commentsIcon)!!
        private val dateView: TextView = itemView.findViewById<TextView>(R.id.date)!!
        private val viewsView: TextView = itemView.findViewById<TextView>(R.id.views)!!
        private val viewsIcon: ImageView = itemView.findViewById<ImageView>(R.id.viewsIcon)!!

        private val topLine: View = itemView.findViewById<View>(R.id.topLine)!!

        /**
         * Sizes are captured in pixels once from the inflated layout and act as fixed bases for
         * scaleText, so repeated scaling never compounds.
         */
        private val titleTextSize: Float = titleView.textSize
        private val subHeaderTextSize: Float = subHeaderView.textSize
        private val subHeaderBaseSize: Float = subHeaderView.textSize
        private val dateTextSize: Float = dateView.textSize

        private fun bindLabels(headerItem: DetailsHeaderItem, listener: GalleryListener) {
            // Removes the previous item's chips first, because the holder is reused across binds
            // and chips are only ever added below.
            labelsLayout.removeAllViews()
            val factory = LayoutInflater.from(itemView.context)

            // With an empty date the text is not touched here, so dateView keeps whatever it held
            // before this call.
            if (headerItem.date.isNotEmpty()) {
                dateView.text = ImageUrlDateUtils.formatDate(
                    headerItem.date,
                    ImageUrlDateUtils.dateTimeLongFormat,
                    false
                )
            }

            if (headerItem.themes.isNotEmpty()) {
                for (label in headerItem.themes) {
                    // Inflated with attachToRoot false so the chip takes labelsLayout's layout
                    // params, then added explicitly; chips appear in the order themes, rubrics,
                    // formats.
                    factory.inflate(R.layout.view_format_label_details, labelsLayout, false)
                        .also { holderView ->
                            holderView.findViewById<TextView>(R.id.formatLabel)?.let {
                                it.text = label.title
                            }
                            // The lambda captures the loop's label, so each chip reports its own
                            // tag.
                            holderView.setOnClickListener { onFormatLabelClick(listener, label, it) }
                            labelsLayout.addView(holderView)
                        }
                }
            }

            if (headerItem.rubrics.isNotEmpty()) {
                for (label in headerItem.rubrics) {
                    factory.inflate(R.layout.view_rubric_label_details, labelsLayout, false)
                        .also { holderView ->
                            holderView.findViewById<TextView>(R.id.rubricLabel)?.let {
                                it.text = label.title
                            }
                            holderView.setOnClickListener { onRubricLabelClick(listener, label, it) }
                            labelsLayout.addView(holderView)
                        }
                }
            }

            if (headerItem.formats.isNotEmpty()) {
                // Format chips reuse the theme chip layout but get no click listener.
                for (label in headerItem.formats) {
                    factory.inflate(R.layout.view_format_label_details, labelsLayout, false)
                        .also { holderView ->
                            holderView.findViewById<TextView>(R.id.formatLabel)?.let {
                                it.text = label.title
                            }
                            labelsLayout.addView(holderView)
                        }
                }
            }
        }

        /**
         * The clicked view v is not used; only the tag's id and title reach
         * listener.onLikeComment.
         */
        private fun onFormatLabelClick(listener: GalleryListener, theme: NewsTag, v: View) {
            listener.onLikeComment(theme.id, theme.title)
        }

        /**
         * Rubric chips send the tag's id and title to listener.onReportComment.
         */
        private fun onRubricLabelClick(listener: GalleryListener, rubric: NewsTag, v: View) {
            listener.onReportComment(rubric.id, rubric.title)
        }

        /**
         * Invoked through the viewsCounter while this holder is registered; requestLayout lets the
         * view resize when the number gets wider.
         */
        override fun setViews(newVal: Long) {
            viewsView.text = newVal.toString()
            viewsView.requestLayout()
        }

        override fun scaleText(ratio: Float) {
            // Example: a 48 px base title with ratio 1.25 gives 60 px. The ratio always applies to
            // the captured base, not to the current size.
            val titleTextSize: Int = MathUtils.roundToInt(this.titleTextSize * ratio)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
            val commentSize: Int = MathUtils.roundToInt(subHeaderTextSize * ratio)
            subHeaderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, commentSize.toFloat())
            subHeaderView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                MathUtils.roundToInt(subHeaderBaseSize * ratio).toFloat()
            )
            val timeSize: Int = MathUtils.roundToInt(dateTextSize * ratio)
            dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeSize.toFloat())
        }

        fun bind(headerItem: DetailsHeaderItem) {
            clearState()
            // The title HTML is reduced to plain text before setHtmlText, and the error selection
            // menu is attached to the listener after the text is set.
            setHtmlText(titleView, headerItem.title.htmlToPlainText(), null)
            titleView.attachErrorSelectionMenu(listener)
            if (headerItem.subHeader.isNotEmpty()) {
                subHeaderView.visibility = View.VISIBLE
                setHtmlText(subHeaderView, headerItem.subHeader.htmlToPlainText(), null)
                subHeaderView.attachErrorSelectionMenu(listener)
            } else {
                // GONE keeps the hidden sub header from taking space, and a recycled holder gets
                // VISIBLE back when the next item has a sub header.
                subHeaderView.visibility = View.GONE
            }
            // Made visible on every bind; the type 478 check at the end can still hide both views
            // afterwards.
            viewsView.visibility = View.VISIBLE
            viewsIcon.visibility = View.VISIBLE
            // The first text comes from the viewsCounter's getTimeMillis; later values arrive
            // through setViews.
            viewsView.text = viewsCounter.getTimeMillis().toString()
            bindLabels(headerItem, listener)
            itemView.context.resources

            // Registration happens after the first text is set, so setViews callbacks overwrite it
            // from then on; unbind undoes it.
            viewsCounter.addListener(this)
            // The comment count decides how the comments text and icon are shown, using the item's
            // context.
            updateCommentsVisibility(
                commentsView,
                commentsIcon,
                headerItem.commentsCount,
                itemView.context
            )

            // Runs last so it overrides the VISIBLE state set above.
            if (type == 478) {
                viewsView.hide()
                viewsIcon.hide()
            }
        }

        override fun unbind() {
            // Undoes the addListener call made in bind.
            viewsCounter.removeListener(this)
        }
    }
}
