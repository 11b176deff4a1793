/*
 * Shows one StoryUser's slides; a StoriesProgressView drives which slide is shown. Its onNext and
 * onPrev move slide, showSlide loads the picture and link button, and onComplete hands over to the
 * host activity as a PageViewOperator. The bar starts once per view, at the saved or stored slide,
 * and later resumes only continue it. The host, if it is a DragListener, holds this fragment as
 * its drag callback only while the fragment is resumed.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.StoryUser
import ru.fenroria.news.lib.news.presentation.ui.widget.storiesprogressview.StoriesProgressView
import unnamed.DragListener

/**
 * One story of the viewer (NewStoriesActivity): its slides one after another under the progress
 * bars, a tap on the left goes back, on the right forward; after the last slide the viewer moves
 * to the next story. A slide with a link shows its button, which opens the link. Each slide shown
 * is reported as viewed. The story pauses while the viewer is dragged to close.
 */
class StoryDisplayFragment : Fragment(), StoriesProgressView.Listener, DragListener.Callback {

    /**
     * Read from the arguments in onCreate. showSlide writes its slidePosition.
     */
    private lateinit var storyUser: StoryUser
    private var storyPosition = 0
    private var slide = 0
    private var progressView: StoriesProgressView? = null
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var linkButton: Button? = null
    /**
     * False until the first onResume of each view, and reset in onDestroyView, so a rebuilt view
     * restarts the bar at slide.
     */
    private var started = false

    /**
     * When the host activity is not a PageViewOperator, every call through this is skipped.
     */
    private val operator: PageViewOperator? get() = activity as? PageViewOperator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storyUser = requireArguments().getSerializable(EXTRA_STORY_USER) as StoryUser
        storyPosition = requireArguments().getInt(EXTRA_POSITION)
        // A saved slide wins. Otherwise slidePosition is clamped: with 4 slides, 7 becomes 3. With
        // 0 slides the upper bound becomes 0 instead of -1, because coerceIn throws when max is
        // below min.
        slide = savedInstanceState?.getInt(STATE_SLIDE) ?: storyUser.slidePosition.coerceIn(0, (storyUser.stories.size - 1).coerceAtLeast(0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_story_display, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressView = view.findViewById(R.id.storiesProgressView)
        imageView = view.findViewById(R.id.storyDisplayImage)
        titleView = view.findViewById(R.id.storyDisplayTitle)
        linkButton = view.findViewById(R.id.storyDisplayButton)
        titleView?.text = storyUser.username
        progressView?.setStoriesCount(storyUser.stories.size)
        // Each slide runs for SLIDE_DURATION before the bar moves on.
        progressView?.setStoryDuration(SLIDE_DURATION)
        progressView?.setStoriesListener(this)
        view.findViewById<View>(R.id.storyDisplayPrevious)?.setOnClickListener { previous() }
        // Forward goes through the progress view. slide itself changes only in the listener
        // callbacks.
        view.findViewById<View>(R.id.storyDisplayNext)?.setOnClickListener { progressView?.skip() }
        view.findViewById<View>(R.id.storyDisplayClose)?.setOnClickListener { operator?.closeStories() }
        // The first slide is drawn here; its bar starts in onResume.
        showSlide()
    }

    override fun onResume() {
        super.onResume()
        (activity as? DragListener)?.setDragListener(this)
        // The first resume starts the bar at slide. Later resumes continue the bar that onPause
        // paused.
        if (!started) {
            started = true
            progressView?.startStories(slide)
        } else {
            progressView?.resume()
        }
        // This runs on every resume, so coming back to this page reports the current slide again.
        reportView()
    }

    override fun onPause() {
        progressView?.pause()
        (activity as? DragListener)?.removeDragListener(this)
        super.onPause()
    }

    override fun onDestroyView() {
        // The bar is destroyed together with the view.
        progressView?.destroy()
        progressView = null
        started = false
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so recreation reopens the same slide.
        outState.putInt(STATE_SLIDE, slide)
    }

    /** Goes on with the slide after a drag between stories fell back on this one. */
    fun resumeCurrentStory() {
        progressView?.resume()
    }

    /** The slide on screen (its index in the story). */
    val currentSlide: Int get() = slide

    private fun previous() {
        // From the first slide, back moves the viewer to the previous story. Otherwise the
        // progress view steps back.
        if (slide == 0) {
            operator?.backPageView()
        } else {
            progressView?.reverse()
        }
    }

    private fun showSlide() {
        // An index outside the list leaves the screen as it was.
        val story = storyUser.stories.getOrNull(slide) ?: return
        imageView?.let { Glide.with(this).load(story.url).into(it) }
        // A slide with no link carries an empty referenceUrl (StoryGenerator uses ""), so the
        // button is hidden.
        val hasLink = story.referenceUrl.isNotEmpty()
        linkButton?.visibility = if (hasLink) View.VISIBLE else View.GONE
        linkButton?.text = story.referenceText
        // The listener holds this slide's story, so a tap opens the link of the slide on screen.
        linkButton?.setOnClickListener { operator?.openNews(story.referenceUrl) }
        // Keeps storyUser.slidePosition in step with slide. onCreate falls back to it when nothing
        // was saved.
        storyUser.slidePosition = slide
    }

    private fun reportView() {
        // Reports only while resumed. When slide is outside the list, the id passed is null.
        if (isResumed) operator?.sendView(storyUser.stories.getOrNull(slide)?.id, slide)
    }

    override fun onNext() {
        // The index is clamped at the last slide: with 3 slides, slide 2 stays 2.
        slide = (slide + 1).coerceAtMost(storyUser.stories.size - 1)
        showSlide()
        reportView()
    }

    override fun onPrev() {
        // The index never goes below 0.
        slide = (slide - 1).coerceAtLeast(0)
        showSlide()
        reportView()
    }

    override fun onComplete() {
        // After the last slide the viewer moves on to the next story.
        operator?.nextPageView()
    }

    override fun onDragStart() {
        // The bar stops while the viewer is being dragged to close.
        progressView?.pause()
    }

    override fun onDragEnd() {
        progressView?.resume()
    }

    override fun onDismiss() {
        // On dismiss the bar is destroyed so no more callbacks fire.
        progressView?.destroy()
    }

    companion object {
        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_STORY_USER = "EXTRA_STORY_USER"
        private const val STATE_SLIDE = "slide"
        /**
         * 5000 ms for each slide.
         */
        private const val SLIDE_DURATION = 5000L

        fun newInstance(position: Int, story: StoryUser): StoryDisplayFragment =
            StoryDisplayFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_POSITION, position)
                    putSerializable(EXTRA_STORY_USER, story)
                }
            }
    }
}
