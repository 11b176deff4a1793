/*
 * Shows one story whose id comes from the fragment arguments written by create(). onViewCreated
 * asks the presenter to load that story, and the presenter answers through showStories, which
 * sizes the progress view and loads the first item's image. Tapping a reaction button sends that
 * status for the item at the presenter's current page and pauses progress. It then plays a scale
 * animation of the matching icon, and 2000 ms later resumes progress and dims the other reactions.
 * Closing is passed to the parent fragment, taken as a SlideCommand in onAttach. touchDownTime and
 * storyDuration are read and written by SwipeListener.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.StoriesFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.utils.OnSwipeTouchListener
import ru.fenroria.news.lib.news.presentation.ui.widget.storiesprogressview.StoriesProgressView
import ru.fenroria.news.lib.news.presentation.view.StoriesFragmentView
import java.util.Random
import javax.inject.Inject
import unnamed.BaseFragment
import unnamed.ComponentProvider
import unnamed.GetStoriesInteractor
import unnamed.ImageLoader
import unnamed.SlideCommand
import unnamed.Story
import unnamed.hidden
import unnamed.inject
import unnamed.postViewAction
import unnamed.visible

/**
 * Acts as the presenter's view, as the progress view's listener (set in showStories) and as the
 * single click handler for every button, which onClick tells apart by view id.
 */
class StoriesFragment : BaseFragment(), StoriesFragmentView, StoriesProgressView.Listener, View.OnClickListener {

    @InjectPresenter
    lateinit var presenter: StoriesFragmentPresenter
    @Inject
    lateinit var getStoriesInteractor: GetStoriesInteractor

    private val randomId = Random().nextInt()
    /**
     * Threshold in milliseconds that SwipeListener compares against the time a touch was held;
     * onViewCreated resets it to 500.
     */
    var storyDuration = 500L
        private set
    /**
     * Stays null when the parent fragment is missing or is not a SlideCommand, in which case the
     * close button does nothing.
     */
    private var slideCommand: SlideCommand? = null
    private val layoutRes = R.layout.fragment_stories
    override fun getLayoutRes() = layoutRes
    private var stories: Story? = null
    private var storyImage: ImageView? = null
    /**
     * Time in milliseconds at which the last ACTION_DOWN was seen, written by SwipeListener.
     */
    var touchDownTime = 0L
    private var storiesView: StoriesProgressView? = null
    private var progressBar: ProgressBar? = null
    private var likeCounter: ImageView? = null
    private var happyCounter: ImageView? = null
    private var surprisedCounter: ImageView? = null
    private var angryCounter: ImageView? = null
    private var sadCounter: ImageView? = null
    private var sendRedaText: TextView? = null
    private var smileImage: ImageView? = null
    private var smileLayout: RelativeLayout? = null
    var buttonReadMore: Button? = null
        private set
    private val swipeListener: OnSwipeTouchListener by lazy { SwipeListener(this, requireActivity()) }

    override fun showStories(stories: Story) {
        this.stories = stories
        // A null item list gives a count of zero, and no image is loaded below.
        storiesView?.setStoriesCount(stories.items?.size ?: 0)
        // Each item plays for 5000 ms, which is separate from the 500 ms storyDuration used only
        // for telling a hold from a tap.
        storiesView?.setStoryDuration(5000L)
        storyImage?.let { image ->
            // Only the first item's image is loaded here; a story with no items loads nothing.
            stories.items?.firstOrNull()?.let { ImageLoader.loadImage(image, it.imageUrl) }
        }
        // The listener is registered only after the count and duration are set.
        storiesView?.setStoriesListener(this)
    }

    fun onStoryChangeHook() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent or a parent of another type throws here; the catch logs it and
            // slideCommand keeps its previous value.
            slideCommand = parentFragment as SlideCommand
        } catch (e: Exception) {
            Log.e("E", "E${e.message}")
        }
    }

    @ProvidePresenter
    fun createPresenter(): StoriesFragmentPresenter {
        return StoriesFragmentPresenter(getStoriesInteractor)
    }

    override fun onClick(v: View) {
        // An exception in any branch is logged under tag TT, and the rest of that branch is
        // skipped.
        try {
            when (v.id) {

                R.id.imageClose -> {
                    slideCommand?.closeStories()
                }
                R.id.imageLikeCounter -> {
                    // With no item at the current page, the id falls back to 0L and the status is
                    // still sent, while the local updateStatus on the next line is skipped.
                    presenter.loadStoryStatus(stories?.items?.getOrNull(presenter.getCurrentPage())?.id?:0L, "like")
                    stories?.items?.getOrNull(presenter.getCurrentPage())?.updateStatus("like")
                    // Progress is paused and this button and read-more are disabled until the
                    // delayed block below, so the same reaction cannot be sent again while its
                    // animation is playing.
                    storiesView?.pause()
                    likeCounter?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity()).load(R.drawable.ic_like_counter).dontAnimate().into(smileImage!!)
                    smileLayout?.visible()
                    // Scales from 0 to full size around the view's centre (pivot 0.5 of its own
                    // width and height); fillAfter keeps it at full size once the 1000 ms
                    // animation ends.
                    val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
                    scaleAnimation.duration = 1000
                    scaleAnimation.fillAfter = true
                    smileImage?.startAnimation(scaleAnimation)
                    sendRedaText?.visible()
                    // After 2000 ms the overlay is hidden, progress resumes, the buttons are
                    // enabled again and the chosen reaction is highlighted through
                    // showStatusSmile.
                    postViewAction(2000L) {
                        smileLayout?.hidden()
                        sendRedaText?.hidden()
                        storiesView?.resume()
                        likeCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("like")
                    }
                }
                // Same sequence as the like branch, except that Glide loads the icon without
                // dontAnimate; the next three branches differ in the same way.
                R.id.imageHappyCounter -> {
                    presenter.loadStoryStatus(stories?.items?.getOrNull(presenter.getCurrentPage())?.id?:0L, "happy")
                    stories?.items?.getOrNull(presenter.getCurrentPage())?.updateStatus("happy")
                    storiesView?.pause()
                    happyCounter?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity()).load(R.drawable.ic_happy_counter).into(smileImage!!)
                    smileLayout?.visible()
                    val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
                    scaleAnimation.duration = 1000
                    scaleAnimation.fillAfter = true
                    smileImage?.startAnimation(scaleAnimation)
                    sendRedaText?.visible()
                    postViewAction(2000L) {
                        smileLayout?.hidden()
                        sendRedaText?.hidden()
                        storiesView?.resume()
                        happyCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("happy")
                    }
                }

                R.id.imageSurprisedCounter -> {
                    presenter.loadStoryStatus(stories?.items?.getOrNull(presenter.getCurrentPage())?.id?:0L, "surprised")
                    stories?.items?.getOrNull(presenter.getCurrentPage())?.updateStatus("surprised")
                    storiesView?.pause()
                    surprisedCounter?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity()).load(R.drawable.ic_surprised_counter).into(smileImage!!)
                    smileLayout?.visible()
                    val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
                    scaleAnimation.duration = 1000
                    scaleAnimation.fillAfter = true
                    smileImage?.startAnimation(scaleAnimation)
                    sendRedaText?.visible()
                    postViewAction(2000L) {
                        smileLayout?.hidden()
                        sendRedaText?.hidden()
                        storiesView?.resume()
                        surprisedCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("surprised")
                    }
                }

                R.id.imageAngryCounter -> {
                    presenter.loadStoryStatus(stories?.items?.getOrNull(presenter.getCurrentPage())?.id?:0L, "angry")
                    stories?.items?.getOrNull(presenter.getCurrentPage())?.updateStatus("angry")
                    storiesView?.pause()
                    angryCounter?.isEnabled = false
                    buttonReadMore?.isEnabled = false
                    Glide.with(requireActivity()).load(R.drawable.ic_angry_counter).into(smileImage!!)
                    smileLayout?.visible()
                    val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
                    scaleAnimation.duration = 1000
                    scaleAnimation.fillAfter = true
                    smileImage?.startAnimation(scaleAnimation)
                    sendRedaText?.visible()
                    postViewAction(2000L) {
                        smileLayout?.hidden()
                        sendRedaText?.hidden()
                        storiesView?.resume()
                        angryCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("angry")

                    }
                }

                R.id.imageSadCounter -> {
                    presenter.loadStoryStatus(stories?.items?.getOrNull(presenter.getCurrentPage())?.id?:0L, "sad")
                    stories?.items?.getOrNull(presenter.getCurrentPage())?.updateStatus("sad")
                    storiesView?.pause()
                    buttonReadMore?.isEnabled = false
                    sadCounter?.isEnabled = false
                    Glide.with(requireActivity()).load(R.drawable.ic_sad_counter).into(smileImage!!)
                    smileLayout?.visible()
                    val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
                    scaleAnimation.duration = 1000
                    scaleAnimation.fillAfter = true
                    smileImage?.startAnimation(scaleAnimation)
                    sendRedaText?.visible()
                    postViewAction(2000L) {
                        smileLayout?.hidden()
                        sendRedaText?.hidden()
                        storiesView?.resume()
                        sadCounter?.isEnabled = true
                        buttonReadMore?.isEnabled = true
                        showStatusSmile("sad")
                    }
                }
                // Only resumes progress; it sends no status.
                R.id.buttonReadMore -> {
                    storiesView?.resume()
                }
            }
        } catch (tt: Exception) {
            Log.i("TT", "TT ${tt.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so getStoriesInteractor is set before any
        // presenter creation that step may trigger.
        activity?.let {
            ComponentProvider.getComponent(it)?.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The progress view is destroyed before the superclass tears the fragment down.
        storiesView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        Log.i("TT", "pause $storiesView")
        // Pauses progress so that it does not advance while the fragment is paused; onResume does
        // not restart it.
        storiesView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storyImage = view.findViewById(R.id.imageStories)
        storiesView = view.findViewById(R.id.storiesView)
        // This is called right after storyImage and storiesView are found, which are the only
        // views showStories uses; a missing argument gives id 0L.
        presenter.loadStory(arguments?.getLong(EXTRA_STORIES_ID, 0L)?:0L)
        progressBar = view.findViewById(R.id.progressBar)
        sendRedaText = view.findViewById(R.id.textViewSendReda)
        val imageClose = view.findViewById<ImageView>(R.id.imageClose)
        likeCounter = view.findViewById(R.id.imageLikeCounter)
        happyCounter = view.findViewById(R.id.imageHappyCounter)
        smileLayout = view.findViewById(R.id.rlSmile)
        smileImage = view.findViewById(R.id.imageSmile)
        surprisedCounter = view.findViewById(R.id.imageSurprisedCounter)
        angryCounter = view.findViewById(R.id.imageAngryCounter)
        sadCounter = view.findViewById(R.id.imageSadCounter)
        likeCounter?.setOnClickListener(this)
        happyCounter?.setOnClickListener(this)
        surprisedCounter?.setOnClickListener(this)
        angryCounter?.setOnClickListener(this)
        sadCounter?.setOnClickListener(this)
        buttonReadMore = view.findViewById(R.id.buttonReadMore)
        buttonReadMore?.setOnClickListener(this)
        imageClose?.setOnClickListener(this)
        // These are reset each time the view is recreated, so a stale touch time from an earlier
        // view is not reused.
        touchDownTime = 0L
        storyDuration = 500L
    }

    fun pauseCurrentStory() {
        // Called by SwipeListener on every ACTION_DOWN.
        storiesView?.pause()
    }


    companion object {
        private const val EXTRA_STORIES_ID = "extra_stories_id"

        /**
         * The id is stored in the fragment arguments, which Android keeps across fragment
         * recreation, and onViewCreated reads it back under the same key.
         */
        private fun applyStoriesId(storiesId: Long, fragment: StoriesFragment): StoriesFragment {
            val args = Bundle().apply {
                putLong(EXTRA_STORIES_ID, storiesId)
            }
            fragment.arguments = args

            return fragment
        }

        fun create(stories: Long) = applyStoriesId(stories, StoriesFragment())
    }

    override fun showButtonRead(text: String) {
        // The button is enabled again in case a reaction tap left it disabled.
        buttonReadMore?.isEnabled = true
        buttonReadMore?.text = text
        buttonReadMore?.visible()
    }

    override fun hideButtonRead() {
        buttonReadMore?.hidden()
    }

    /**
     * Every argument defaults to 0.5, so naming one of them dims the other four; for example
     * statusSmileAlpha(angry = 1f) gives angry 1.0 and the rest 0.5.
     */
    private fun statusSmileAlpha(like: Float = .5f, happy: Float = .5f, surprised: Float = .5f, angry: Float = .5f, sad: Float = .5f) {
        likeCounter?.alpha = like
        happyCounter?.alpha = happy
        surprisedCounter?.alpha = surprised
        angryCounter?.alpha = angry
        sadCounter?.alpha = sad
    }

    /**
     * Compares against the same status strings that onClick sends, so "sad" shows only sadCounter
     * at full opacity; any other value shows all five at full opacity.
     */
    fun showStatusSmile(status: String) {
        if (status == "like") {
            statusSmileAlpha(like = 1f)
            return
        }
        if (status == "happy") {
            statusSmileAlpha(happy = 1f)
            return
        }
        if (status == "surprised") {
            statusSmileAlpha(surprised = 1f)
            return
        }
        if (status == "angry") {
            statusSmileAlpha(angry = 1f)
            return
        }
        if (status == "sad") {
            statusSmileAlpha(sad = 1f)
            return
        }
        statusSmileAlpha(1f, 1f, 1f, 1f, 1f)
    }

}
