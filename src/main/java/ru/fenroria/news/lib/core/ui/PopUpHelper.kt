/*
 * Layout widget that inflates popup_helper and reads its display time and text from XML
 * attributes. The first show() fades it in and posts hideRunnable after timeToLive ms; later calls
 * only fade in again. Once the runnable has run, enabled is false and show() does nothing for the
 * rest of the view's life. Detaching from the window cancels a pending hide.
 */
package ru.fenroria.news.lib.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.fenroria.news.lib.core.R
import unnamed.ViewUtils

/**
 * Popup hint that fades in once and hides itself after [timeToLive] milliseconds.
 */
class PopUpHelper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var shown: Boolean = false
    // display time in milliseconds
    var timeToLive: Float = 5000f

    var text: String = ""

    var duration = (500).toLong()


    private var enabled = true

    /**
     * Inflation must come first, because updateText looks up popup_text inside the inflated
     * layout.
     */
    init {
        inflate(context, R.layout.popup_helper, this)
        readAttributes(attrs)
    }

    private val hideRunnable = Runnable {
        ViewUtils.hide(this)
        enabled = false
    }

    private fun updateText() {
        findViewById<TextView>(R.id.popup_text)?.text = text
    }

    private fun fadeIn() {
        // Only a GONE view is animated; a VISIBLE or INVISIBLE one is left unchanged.
        if (visibility == View.GONE) {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).duration = duration
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (null != attrs) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PopUpHelper)
            timeToLive = a.getFloat(R.styleable.PopUpHelper_timeToLife, 5000f)
            text = a.getString(R.styleable.PopUpHelper_text) ?: ""
            a.recycle()
        }
        updateText()
    }

    private fun showTimed() {
        shown = true
        fadeIn()
        // The float is truncated to whole milliseconds, so 5000.7f posts after 5000 ms.
        postDelayed(hideRunnable, timeToLive.toLong())
    }

    fun hide() {
        ViewUtils.hide(this)
    }

    fun show() {
        if (enabled) {
            if (!shown) {
                showTimed()
            } else {
                fadeIn()
            }
        }
    }


    override fun onDetachedFromWindow() {
        handler.removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    companion object
}
