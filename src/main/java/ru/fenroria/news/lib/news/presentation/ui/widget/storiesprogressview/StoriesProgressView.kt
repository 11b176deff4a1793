/*
 * Draws one horizontal bar per slide and animates only the current bar with a ValueAnimator. When
 * that animator ends, its end callback starts the next bar, so only one animator is ever live.
 * skip ends the animator early and goes through that same callback; reverse replays the previous
 * bar. Callers set the count, duration and listener before startStories. destroy drops the
 * listeners so no callback fires afterwards.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget.storiesprogressview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The row of bars over a story: one bar per slide, the current one filling over the slide's
 * duration. When it is full the listener gets [Listener.onNext] (or [Listener.onComplete] after
 * the last slide).
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Every callback has an empty default, so a listener overrides only the events it needs.
     */
    interface Listener {
        fun onNext() {}
        fun onPrev() {}
        fun onComplete() {}
    }

    private val bars = mutableListOf<ProgressBar>()
    /**
     * Milliseconds for one bar to fill. It is read when each animation is built, so a change takes
     * effect on the next slide, not on the one playing.
     */
    private var duration = 5000L
    private var listener: Listener? = null
    /**
     * Stays -1 until the first play; reverse checks it before touching any bar.
     */
    private var current = -1
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
    }

    /** The number of slides (one bar each); every bar starts empty. */
    fun setStoriesCount(count: Int) {
        // Both the views and the list are cleared, so a second call replaces the bars instead of
        // adding to them. With a count of 0, startStories does nothing.
        removeAllViews()
        bars.clear()
        repeat(count) {
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
                max = MAX
                progress = 0
            }
            bars.add(bar)
            // Width 0 with weight 1 splits the row evenly among the bars, with a 4-pixel gap after
            // each.
            addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = 4 })
        }
    }

    fun setStoryDuration(duration: Long) {
        this.duration = duration
    }

    fun setStoriesListener(listener: Listener) {
        this.listener = listener
    }

    /** The slide on screen. */
    val currentIndex: Int get() = current

    /** Starts at slide [from]: the bars before it full, the rest empty. */
    fun startStories(from: Int = 0) {
        if (bars.isEmpty()) return
        // An out-of-range start is clamped. With 3 bars, from = 7 plays slide 2 and from = -1
        // plays slide 0.
        val index = from.coerceIn(0, bars.size - 1)
        bars.forEachIndexed { i, bar -> bar.progress = if (i < index) MAX else 0 }
        play(index)
    }

    private fun play(index: Int) {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise advance to another slide.
        animator?.removeAllListeners()
        animator?.cancel()
        current = index
        val bar = bars[index]
        animator = ValueAnimator.ofInt(0, MAX).apply {
            duration = this@StoriesProgressView.duration
            interpolator = LinearInterpolator()
            // Progress runs linearly from 0 to 1000. With the default 5000 ms, the bar gains one
            // unit every 5 ms.
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Fills the bar whether the animation ran out or was ended early by skip.
                    bar.progress = MAX
                    // onNext fires before the next slide starts. After the last bar only
                    // onComplete fires, and current stays on the last index.
                    if (current + 1 < bars.size) {
                        listener?.onNext()
                        play(current + 1)
                    } else {
                        listener?.onComplete()
                    }
                }
            })
            start()
        }
    }

    /** The next slide at once (the reader tapped the right side). */
    fun skip() {
        // end() jumps to the final value and runs onAnimationEnd, so a skip takes the same path as
        // a slide that finished on its own.
        animator?.end()
    }

    /** The previous slide (the reader tapped the left side); on the first one it starts again. */
    fun reverse() {
        if (current < 0) return
        bars[current].progress = 0
        val previous = (current - 1).coerceAtLeast(0)
        // On slide 0, previous is also 0, so that bar is emptied and replayed. On slide 2, bars 2
        // and 1 are emptied and slide 1 plays.
        bars[previous].progress = 0
        listener?.onPrev()
        play(previous)
    }

    fun pause() {
        // The bar keeps its fill. resume continues from there with the time that remains.
        animator?.pause()
    }

    fun resume() {
        animator?.resume()
    }

    fun destroy() {
        // Listeners go first so that the cancel cannot trigger onNext or onComplete.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
    }

    companion object {
        private const val MAX = 1000
    }
}
