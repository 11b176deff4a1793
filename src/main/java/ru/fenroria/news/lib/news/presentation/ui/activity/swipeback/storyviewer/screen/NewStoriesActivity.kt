/*
 * Hosts a pager of story pages inside a drag-to-dismiss container and serves as the operator that
 * pages call to move between pages, close, open a link, or report views and reactions. onCreate
 * injects dependencies, then loads the stories and builds the pager, and the loaded data picks the
 * starting page. Page turns run through fakeDrag, which animates a fake drag across the pager
 * width, and prevDragPosition stops a second drag from starting while one runs. The container's
 * fader sends drag start, end and dismiss to one registered DragListener.Callback, and it is
 * attached only between onResume and onPause.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.fenroria.news.lib.core.ui.widget.ElasticDragDismissFrameLayout
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview.FixedViewPager
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview.StoryPagerAdapter
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.StoryUser
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils.CubeOutTransformer
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils.StoryGenerator
import unnamed.ComponentLocator
import unnamed.ContentSection
import unnamed.DigestEvent
import unnamed.DragListener
import io.reactivex.disposables.Disposable
import unnamed.EventBus
import unnamed.GetStoriesInteractor
import unnamed.LinkOpened
import unnamed.LinkResolved
import unnamed.ResolveLinkInteractor
import unnamed.StoryInterpolator
import unnamed.find
import unnamed.inject

class NewStoriesActivity : AppCompatActivity(), PageViewOperator, DragListener {

    /**
     * Selected page index, set from the loaded stories and updated on each page selection;
     * currentFragment looks up the fragment by it.
     */
    private var currentPage = 0
    private lateinit var pagerAdapter: StoryPagerAdapter
    lateinit var viewPager: FixedViewPager
    private lateinit var draggableContainer: ElasticDragDismissFrameLayout
    private lateinit var uiFader: ElasticDragDismissFrameLayout.UiFader
    private var compositeDisposable: Disposable? = null
    private var sentReactionDisposable: Disposable? = null
    private var disposable: Disposable? = null
    /**
     * Last animated drag value; while nonzero a fake drag is running, so fakeDrag returns early,
     * and it is reset to 0 when the animation ends or is cancelled.
     */
    var prevDragPosition = 0

    @Inject
    lateinit var resolveLinkInteractor: ResolveLinkInteractor

    @Inject
    lateinit var getStoriesInteractor: GetStoriesInteractor
    /**
     * Holds only one callback; setDragListener replaces any earlier one.
     */
    var listener: DragListener.Callback? = null

    private val currentFragment: StoryDisplayFragment
        get() {
            // The cast throws if the fragment at this position is not a StoryDisplayFragment.
            return pagerAdapter.findFragmentByPosition(viewPager, currentPage)
                    as StoryDisplayFragment
        }

    /**
     * Animates a fake drag of the pager to move to the next or previous page
     */
    private fun fakeDrag(reverse: Boolean) {

        if (prevDragPosition != 0) {
            return
        }

        if (!viewPager.beginFakeDrag()) {
            return
        }

        // Animating from 0 to the full pager width makes the summed offsets move exactly one page.
        val animator = ValueAnimator.ofInt(0, viewPager.width)
        animator.duration = 400L
        animator.interpolator = StoryInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // Ending the fake drag lets the pager settle on a page, and clearing
                // prevDragPosition allows the next fakeDrag.
                animator.removeAllUpdateListeners()
                if (viewPager.isFakeDragging) viewPager.endFakeDrag()
                prevDragPosition = 0
            }

            override fun onAnimationCancel(p0: Animator) {
                animator.removeAllUpdateListeners()
                if (viewPager.isFakeDragging) viewPager.endFakeDrag()
                prevDragPosition = 0
            }

            override fun onAnimationStart(p0: Animator) {
            }
        })
        animator.addUpdateListener {
            if (!viewPager.isFakeDragging) {
                return@addUpdateListener
            }
            val dragPosition = it.animatedValue as Int
            // fakeDragBy takes per-frame deltas, so with a width of 1080 the values 0, 120 and 300
            // give offsets of 120 and then 180.
            val dragOffset = dragPosition - prevDragPosition
            // A negative offset moves toward the next page and a positive one toward the previous,
            // which is why nextPageView passes true.
            val dragOffsetSign = if (reverse) {
                -1
            } else {
                1
            }
            prevDragPosition = dragPosition
            viewPager.fakeDragBy(dragOffsetSign * dragOffset.toFloat())
        }
        animator.start()
    }

    private fun logEvent(url: String) {
        // Posts a Stories DigestEvent only when the link resolves or is opened; other results and
        // errors post nothing.
        disposable = resolveLinkInteractor.resolveLink(url)
            .subscribe({
                when (it) {
                    is LinkResolved, is LinkOpened -> EventBus.post(
                        DigestEvent(ContentSection.Stories)
                    )
                }
            }, {
                "failed to resolve link: $it"
            })
    }

    private fun preLoadImages(list: List<String>) {
        list.forEach {
            Glide.with(this).load(it).preload()
        }
    }

    /**
     * Gathers the URL of every story of every user so Glide can preload them all.
     */
    private fun preLoadStories(list: ArrayList<StoryUser>) {
        val imageList: ArrayList<String> = ArrayList()
        list.forEach { user ->
            user.stories.forEach { story ->
                imageList.add(story.url)
            }
        }
        preLoadImages(imageList)
    }

    private fun setUpPager() {
        // Requires the injected interactor, and the loaded index becomes the starting page.
        val storiesJson = getStoriesInteractor.loadStories()
        currentPage = storiesJson.index
        val list = StoryGenerator.generateStories(storiesJson)
        pagerAdapter = StoryPagerAdapter(supportFragmentManager, list)
        viewPager.adapter = pagerAdapter

        // Set after the adapter is assigned, because the pager has no pages to select before that.
        viewPager.currentItem = currentPage
        viewPager.setPageTransformer(true, CubeOutTransformer())
        viewPager.addOnPageChangeListener(object : PageChangeListener() {
            // When a swipe is abandoned, the current story resumes playing.
            override fun onPageScrollCanceled() {
                currentFragment?.resumeCurrentStory()
            }

            override fun onPageSelected(pageIndex: Int) {
                super.onPageSelected(pageIndex)
                currentPage = pageIndex
            }
        })
    }

    override fun backPageView() {
        // Does nothing on the first page, and any exception thrown by the fake drag is swallowed.
        if (viewPager.currentItem > 0) {
            try {
                fakeDrag(false)
            } catch (exc: Exception) {
            }
        }
    }

    override fun nextPageView() {
        // A missing adapter counts as 0 pages; with 5 pages and item 4, 5 < 5 is false, so the
        // stories close instead.
        if ((viewPager.currentItem + 1) < (viewPager.adapter?.count ?: 0)) {
            try {
                fakeDrag(true)
            } catch (exc: Exception) {
            }
        } else {
            closeStories()
        }
    }

    override fun closeStories() {
        // Closing goes through the normal back handling.
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before setUpPager; if no component is found, it is skipped and the
        // lateinit interactors throw on first use.
        val c = ComponentLocator.find(this)
        c?.inject(this)
        setContentView(R.layout.activity_new_stories)
        draggableContainer = findViewById(R.id.draggableContainer)!!
        uiFader = object : ElasticDragDismissFrameLayout.UiFader(this) {
            var isDragStarted = false
            override fun onDrag(
                elasticOffset: Float,
                elasticOffsetPixels: Float,
                rawOffset: Float,
                rawOffsetPixels: Float
            ) {
                super.onDrag(elasticOffset, elasticOffsetPixels, rawOffset, rawOffsetPixels)
                // onDragStart fires once on the first drag event, and onDragEnd fires when the
                // elastic offset returns to 0, so that both can fire in the same call.
                if (!isDragStarted) {
                    isDragStarted = true
                    listener?.onDragStart()
                }
                if (isDragStarted && elasticOffset == 0F) {
                    isDragStarted = false
                    listener?.onDragEnd()
                }

            }

            override fun onDragDismissed() {
                // Leaves the screen first and then tells the callback about the dismissal.
                onBackPressed()
                listener?.onDismiss()
            }
        }

        viewPager = findViewById(R.id.viewPager)!!
        // Must come after viewPager is assigned, since setUpPager uses it.
        setUpPager()
    }

    override fun onDestroy() {
        compositeDisposable?.dispose()
        sentReactionDisposable?.dispose()
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // The fader is removed while paused so that drag callbacks reach the listener only while
        // the screen is resumed.
        draggableContainer.removeListener(uiFader)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        draggableContainer.addListener(uiFader)
    }

    override fun openNews(url: String) {

        logEvent(url)
        // Hands the URL back to the caller under the "extra link" key.
        val intent = Intent().apply {
            putExtra("extra link", url)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun sendView(storyId: Long?, position: Int) {
        if (storyId != null) {
            // Null and zero ids are not reported.
            if (storyId != 0L) {

                // Disposing the previous request keeps only the latest view report in flight, and
                // its errors are ignored.
                compositeDisposable?.dispose()
                compositeDisposable = getStoriesInteractor.sendView(storyId, position)
                    .subscribe({}, {})
            }
        }
    }

    override fun sentReaction(storyId: Long, status: String) {

        if (storyId == 0L) {
            return
        }
        // Only the latest reaction request is kept, and its errors are ignored.
        sentReactionDisposable?.dispose()
        sentReactionDisposable = getStoriesInteractor.sendReaction(storyId, status)
            .subscribe({}, {})
    }

    override fun setDragListener(listener: DragListener.Callback) {
        this.listener = listener
    }

    override fun removeDragListener(listener: DragListener.Callback) {
        // Clears only the callback currently registered, so a stale caller cannot remove a newer
        // listener.
        if (this.listener == listener) this.listener = null
    }
}
