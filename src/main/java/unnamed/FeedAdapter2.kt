/*
 * Feeds a RecyclerView with a mixed list of article, ad and comment items by registering one
 * delegate per item kind on the inherited delegatesManager, each wired to the listeners,
 * controllers and image loader given to the constructor. The item list lives in the parent
 * adapter: setItems replaces its contents, removeItems cuts out a range and notifies it, and
 * isStickyHeader reads it to pin comment section titles. Web page holders are resumed and paused
 * as they enter and leave the window, and list state is saved and restored through the injected
 * controller, with exceptions on these paths swallowed.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import ru.fenroria.news.lib.core.ads.AdsStorageImpl
import ru.fenroria.news.lib.core.ui.widget.StickyHeaders
import unnamed.ArticleHeaderDelegate as HeaderDelegate

/**
 * nextPageListener is not kept as a property and goes straight to EndlessListAdapter. isPremium
 * reaches only the top, middle, bottom and side native ad delegates.
 */
class FeedAdapter2(
    private val listener: GalleryListener,
    private val widgetListener: WidgetListener,
    private val commentListener: CommentActionListener,
    private val testController: TestController,
    private val yesNoTestController: YesNoTestController,
    private val viewsCounter: Timer,
    private val fontController: FontController,
    private val getPollDataInteractor: PollInteractor,
    private val sendPollDataInteractor: SendPollDataInteractor,
    private val authFacade: AuthFacade,
    private val glide: com.bumptech.glide.RequestManager,
    private val appRateController: AppRateController,
    private val articleVotesController: ArticleVotesController,
    private val listStateController: ListStateController,
    private val audioController: AudioController,
    nextPageListener: () -> Unit,
    private val adsConfig: AdsConfig,
    private val listController: GlobalListenerRegistry,
    private val adPosition: Int,
    private val onAnswerWithPicturesClickListener: OnAnswerWithPicturesClickListener,
    private val pollImagesController: PollImagesController,
    private val context: Context,
    private val isPremium: Boolean

) : EndlessListAdapter(nextPageListener), StickyHeaders {

    init {
        with(delegatesManager) {
            // Each native ad delegate gets its own AdsStorageImpl built on the application
            // context, so these delegates do not share a storage instance. The slider delegate
            // takes a NativeSliderAdController instead.
            addDelegate(AdsNativeDelegate(AdsStorageImpl(context.applicationContext), adsConfig.topBlock(), isPremium))
            addDelegate(AdsMiddleNativeDelegate(AdsStorageImpl(context.applicationContext), adsConfig.middleBlock(), isPremium))
            addDelegate(AdsBottomNativeDelegate(AdsStorageImpl(context.applicationContext), adsConfig.bottomBlock(), isPremium = isPremium))
            addDelegate(AdsSliderDelegate(NativeSliderAdController(context.applicationContext), adsConfig.sliderBlock()))
            addDelegate(AdsSideNativeDelegate(AdsStorageImpl(context.applicationContext), adsConfig.sideBlock(), isPremium))
            addDelegate(AdsPageDelegate(adsConfig.pageBlock()))
            // Unlike the other ad delegates, this one receives the passed context itself, not its
            // application context.
            addDelegate(AdsBlockIdDelegate(adsConfig.stringBlockId(), context))
            addDelegate(DisclaimerAdapterDelegate(glide))
            addDelegate(DoublePhotoDelegate(listener, fontController, glide))
            addDelegate(FooterDelegate(listener, fontController, articleVotesController))
            addDelegate(FooterTextDelegate(listener, fontController))
            addDelegate(OpinionDisclaimerAdapter(fontController))
            addDelegate(ImageDelegate(listener, glide, fontController))
            addDelegate(PhotoDelegate(listener, fontController, glide))
            addDelegate(VideoDelegate(listener, glide))
            addDelegate(ParagraphAdapter(listener, fontController))
            addDelegate(TextListDelegate(listener, fontController))
            addDelegate(HeaderDelegate(listener, fontController))
            addDelegate(PhotoCardDelegate(listener, fontController, glide))
            addDelegate(GalleryDelegate(listener, fontController, glide))
            addDelegate(PollDelegate(getPollDataInteractor, sendPollDataInteractor, authFacade, listener, glide))
            addDelegate(PlaceholderDelegate())
            addDelegate(SubtitleAdapterDelegate())
            addDelegate(SpaceDelegate())
            addDelegate(TestItemAdapter(listener, testController, glide))
            addDelegate(TestResultAdapter(listener, testController, glide))
            addDelegate(YesNoTestAdapter(listener, yesNoTestController, glide))
            addDelegate(LabelsHeaderAdapter(listener, fontController, viewsCounter, adPosition))
            addDelegate(DividerDelegate())
            addDelegate(EmbedDelegate(listener))
            addDelegate(EmptyDelegate())
            addDelegate(CommentsLoadingDelegate())
            addDelegate(CommentsClosedDelegate())
            addDelegate(LoadingDelegate())
            addDelegate(ShareDelegate(listener))
            addDelegate(LinkDelegate(listener, glide))
            addDelegate(LinkedNewsAdapterDelegate(listener, fontController))
            addDelegate(AuthorsDelegate(listener))
            addDelegate(SeparatorDelegate())
            addDelegate(BannerDelegate(listener, glide))
            addDelegate(CommentButtonAdapter(commentListener))
            addDelegate(CommentsHeaderAdapter(commentListener))
            addDelegate(PopularCommentsTitleAdapter(commentListener))
            addDelegate(BottomProgressAdapter())
            addDelegate(BottomErrorAdapter())
            addDelegate(CommentDelegate(commentListener, listController, fontController))
            addDelegate(NoCommentsDelegate())
            addDelegate(CommentsFooterDelegate())
            addDelegate(TopCommentsBlockDelegate(commentListener, listController, fontController))
            addDelegate(AppRateDelegate(appRateController))
            addDelegate(DocumentAdapterDelegate(listener, fontController))
            addDelegate(AudioAdapter(audioController, glide))
            addDelegate(PollWithPicturesDelegate(listener, onAnswerWithPicturesClickListener, fontController, pollImagesController, authFacade))
            addDelegate(BlockquoteDelegate(listener, fontController))
            addDelegate(LineItemDelegate())
            addDelegate(BottomSpaceDelegate())
            addDelegate(LeadDelegateAdapter(listener, fontController))
            addDelegate(ArticleEndDelegate())
        }
    }

    /**
     * Only CommentsHeaderItem and PopularCommentsTitleItem are sticky. Any exception, such as a
     * position at or past the end of a list that has since shrunk, yields false instead of
     * crashing. For a five-item list, position 5 returns false.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return try {
            items[position] is CommentsHeaderItem || items[position] is PopularCommentsTitleItem
        } catch (e: Exception) {
            false
        }
    }

    /**
     * super runs before resume here, while detach pauses before calling super, so a
     * WebPageViewHolder is active only between those two steps.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is WebPageViewHolder) holder.onResume()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

        if (holder is WebPageViewHolder) holder.onPause()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * bundle may be null and is passed through as is. Any exception from the controller is
     * discarded, so a failed restore returns without a sign.
     */
    fun restoreState(bundle: Bundle?) {
        try {
            listStateController.restoreState(bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Removes itemCount entries starting at position through a subList view of the backing list,
     * then notifies the same range. For example, position 3 with itemCount 2 drops indices 3 and
     * 4. An out-of-range or negative span makes subList throw before anything is removed, and the
     * catch then returns with the list and view unchanged.
     */
    fun removeItems(position: Int, itemCount: Int) {
        try {
            items.subList(position, position + itemCount).clear()
            notifyItemRangeRemoved(position, itemCount)
        } catch (e: Exception) {
        }
    }

    /**
     * Like restoreState, this discards any exception from the controller.
     */
    fun saveState(bundle: Bundle?) {
        try {
            listStateController.saveState(bundle)
        } catch (e: Exception) {
        }
    }


    /**
     * Clears and refills the existing items list rather than assigning a new one, so the adapter
     * keeps the same list instance. Because the elements of model are copied into it, later
     * changes to the model list itself do not reach the adapter.
     */
    override fun setItems(model: List<Any>) {
        this@FeedAdapter2.items.clear()
        this@FeedAdapter2.items.addAll(model)
    }
}
