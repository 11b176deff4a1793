/*
 * Gathers thin helpers that forward to WebViewHelper, ViewUtils and EventBus or read display
 * metrics, so the holders can call them without a receiver.
 */
package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/* Small helpers the ads view holders call by plain name. */

fun dpToPx(dp: Number): Float = WebViewHelper.dpToPx(dp)

fun logError(message: String) {
    EventBus.logError(null, "Ads", message)
}

fun setButtonWidth(button: MaterialButton, widthPx: Int) {
    // Nothing changes while the button has no layout params yet; assigning them back makes the
    // view pick up the new width.
    button.layoutParams?.let {
        it.width = widthPx
        button.layoutParams = it
    }
}

fun setButtonColors(button: MaterialButton, background: String?, text: String?) =
    WebViewHelper.setButtonColors(button, background, text)

/** A short message under the holder's row (for example "ad closed"). */
fun RecyclerView.ViewHolder.showMessage(@StringRes message: Int) = ViewUtils.showMessage(this, message)

/**
 * Returns the full display height in pixels, read from the resources of the given context.
 */
fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

/** Pixels to dp of this device's screen, rounded. */
fun BitmapUtils.pxToDp(px: Int): Int = Math.round(px / android.content.res.Resources.getSystem().displayMetrics.density)
