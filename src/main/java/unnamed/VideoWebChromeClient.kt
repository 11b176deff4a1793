/*
 * Three fields hold the state: customView, customViewCallback and fullscreen. onShowCustomView
 * fills them and swaps the visible containers, onHideCustomView undoes each step and resets them,
 * and onBackPressed goes through the same hide path. The class is open, so subclasses can override
 * these hooks.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * The chrome client of the iframe video pages: when the page asks for a full-screen video, the
 * player's view is put into [fullScreenView] and shown, and [hideView] (the normal page content)
 * is hidden; leaving full screen puts everything back. [loadingView], when given, is shown while
 * the page reports loading progress below 100. The full-screen listener is told each change.
 */
open class VideoWebChromeClient(
    private val hideView: View?,
    private val fullScreenView: ViewGroup?,
    private val loadingView: View?,
    private val webView: WebView?
) : WebChromeClient() {

    /**
     * The player view handed over by WebView, kept so it can be removed from fullScreenView later.
     */
    private var customView: View? = null
    /**
     * Told when full screen ends, so the page's player can restore itself.
     */
    private var customViewCallback: CustomViewCallback? = null
    /**
     * True between an accepted show and its hide. It guards both methods against running twice.
     */
    private var fullscreen = false
    private var fullscreenListener: ((Boolean) -> Unit)? = null

    fun setFullscreenListener(listener: (Boolean) -> Unit) {
        fullscreenListener = listener
    }

    fun isVideoFullscreen(): Boolean = fullscreen

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A request made while already full screen, or with no container to show the view in, is
        // refused at once through the callback, so WebView does not wait on a view that was never
        // shown.
        if (fullscreen || fullScreenView == null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        fullscreen = true
        hideView?.visibility = View.INVISIBLE
        // fullScreenView is smart-cast to non-null here, because the early return ruled out null.
        fullScreenView.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        fullScreenView.visibility = View.VISIBLE
        fullscreenListener?.invoke(true)
    }

    override fun onHideCustomView() {
        // A hide with no accepted show before it does nothing, so repeated calls do no harm.
        if (!fullscreen) return
        fullScreenView?.visibility = View.INVISIBLE
        customView?.let { fullScreenView?.removeView(it) }
        hideView?.visibility = View.VISIBLE
        // The callback is told after the views are restored. Then all three fields are reset, so a
        // later show starts clean.
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
        fullscreen = false
        fullscreenListener?.invoke(false)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Any progress below 100 shows the indicator: 40 gives VISIBLE and 100 gives GONE. Without
        // a loadingView nothing happens.
        loadingView?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    /** Back while a video is full screen leaves full screen; true when it did. */
    fun onBackPressed(): Boolean {
        // Returns false when not full screen, so the caller handles Back as usual.
        if (!fullscreen) return false
        onHideCustomView()
        return true
    }
}
