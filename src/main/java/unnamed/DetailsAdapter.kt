package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The rows of an article's screen: one delegate per kind of row (header, paragraph, subtitle,
 * document, disclaimers, linked news, ...). A row of a kind that has no delegate yet takes no
 * space (the fallback), so an article with such blocks still shows the rest. Under the article, the
 * comment block (its top comments and the button to the discussion) when the screen passes a
 * [CommentActionListener].
 */
class DetailsAdapter(
    listener: GalleryListener,
    fontController: FontController,
    viewsCounter: Timer,
    type: Int,
    glide: RequestManager,
    poll: PollDelegate? = null,
    commentListener: CommentActionListener? = null,
    picturesPoll: PollWithPicturesDelegate? = null
) : ListDelegationAdapter<List<Any>>() {

    init {
        add(LabelsHeaderAdapter(listener, fontController, viewsCounter, type))
        add(LeadDelegateAdapter(listener, fontController))
        add(ParagraphAdapter(listener, fontController))
        add(SubtitleAdapterDelegate())
        add(DocumentAdapterDelegate(listener, fontController))
        add(DisclaimerAdapterDelegate(glide))
        add(OpinionDisclaimerAdapter(fontController))
        add(LinkedNewsAdapterDelegate(listener, fontController))
        add(PhotoGalleryDelegate(listener, glide))
        add(DoublePhotoDelegate(listener, fontController, glide))
        add(WebPageDelegate())
        add(TestItemAdapter(listener, DefaultTestController(), glide))
        poll?.let { add(it) }
        picturesPoll?.let { add(it) }
        // The comment block under the article (part comments): its title, top comments and the
        // button to the discussion.
        commentListener?.let {
            add(PopularCommentsTitleAdapter(it))
            add(TopCommentsBlockDelegate(it, GlobalListenerRegistry(), fontController))
            add(CommentButtonAdapter(it))
        }
        delegatesManager.fallbackDelegate = EmptyRowDelegate()
        items = emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun add(delegate: AdapterDelegate<*>) {
        delegatesManager.addDelegate(delegate as AdapterDelegate<List<Any>>)
    }

    // A web page row loads while on screen (FeedAdapter2's rule): resumed after the attach,
    // paused before the detach.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is WebPageViewHolder) holder.onResume()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is WebPageViewHolder) holder.onPause()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? Recyclable)?.onViewRecycled()
        (holder as? BaseViewHolder)?.unbind()
    }

    /** A row of a kind with no delegate of its own: an empty view. */
    private class EmptyRowDelegate : AdapterDelegate<List<Any>>() {
        override fun isForViewType(items: List<Any>, position: Int): Boolean = true

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            }) {}

        override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {}
    }
}
