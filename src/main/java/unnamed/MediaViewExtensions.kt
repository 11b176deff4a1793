/*
 * Small view and context helpers for the media screens: visibility, density, a player mode chosen
 * by a tablet flag, tap detection on a web view and link sharing.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import ru.fenroria.news.lib.news.R

/** Shows the view when [visible], else takes it out of the layout (GONE). */
fun View.ifVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so the view also gives up its space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The screen's density scale (1.0 at mdpi). */
val Context.density: Float
    get() = resources.displayMetrics.density

/** How a tapped article video plays: inline on tablets, full screen on phones. */
fun Context.playerMode(): PlayerMode =
    if (resources.getBoolean(R.bool.is_tablet)) PlayerMode.INLINE else PlayerMode.FULLSCREEN

/**
 * Calls [onTap] on a single tap of the web view; scrolls and other touches still reach the page.
 */
@SuppressLint("ClickableViewAccessibility")
fun WebView.setOnTapListener(onTap: () -> Unit) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Fires on the up of a touch that did not turn into a scroll.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap()
            return true
        }
    })
    // Every event is fed to the detector, so it sees the whole gesture.
    setOnTouchListener { _, event ->
        detector.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the page still scrolls and takes its own
        // taps.
        false
    }
}

/** Offers [link] to the apps that share text (the system chooser). */
fun Context.shareLink(link: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, link)
    }
    // The chooser's title is a string resource.
    val chooser = Intent.createChooser(send, getString(R.string.media_share))
    // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
    if (this !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(chooser)
}
