/*
 * Converts dp to pixels and applies parsed colours, stroke width and corner radius to Material
 * buttons, skipping null buttons and bad colour strings. It also styles a SearchView's text field
 * and names the profile logo.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import com.google.android.material.button.MaterialButton

/**
 * View styling helpers shared by the modules; the ads holders style their call-to-action buttons
 * with the colours and sizes of the ad block's config ("#rrggbb" texts, dp).
 */
object WebViewHelper {

    /**
     * Uses the system display density, not a context's: 8 dp at density 2.0 gives 16.0 px.
     */
    fun dpToPx(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

    /* A row without the button (null) is left as it is. */

    fun setStrokeWidth(button: MaterialButton?, widthPx: Int) {
        // Both setters take pixels, so config values in dp go through dpToPx first.
        button?.strokeWidth = widthPx
    }

    fun setCornerRadius(button: MaterialButton?, radiusPx: Int) {
        button?.cornerRadius = radiusPx
    }

    /** Fills the button with [primary]; its text and border take [secondary]. */
    fun setColors(button: MaterialButton?, primary: String?, secondary: String?) {
        // Background and text go through setButtonColors, and the secondary colour is then reused
        // for the stroke, so text and border share one colour.
        setButtonColors(button, primary, secondary)
        parseColor(secondary)?.let { button?.strokeColor = ColorStateList.valueOf(it) }
    }

    /** A colour that does not parse leaves that part of the button as its style drew it. */
    fun setButtonColors(button: MaterialButton?, background: String?, text: String?) {
        if (button == null) return
        parseColor(background)?.let { button.backgroundTintList = ColorStateList.valueOf(it) }
        parseColor(text)?.let { button.setTextColor(it) }
    }

    /**
     * Null or blank input gives null without calling parseColor; text that parseColor rejects
     * throws, and runCatching turns that into null.
     */
    private fun parseColor(color: String?): Int? =
        color?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    /** The app's logo for the about screen (one for every build). */
    fun getLogoResource(context: android.content.Context): Int = ru.fenroria.news.lib.profile.R.drawable.app_logo_profile

    /**
     * A search field on a dark toolbar: white query text, a lighter hint (weather's city search).
     */
    fun styleSearchView(searchView: androidx.appcompat.widget.SearchView) {
        // Returns with no change if the appcompat text field is not found.
        val field = searchView.findViewById<android.widget.EditText>(androidx.appcompat.R.id.search_src_text) ?: return
        field.setTextColor(Color.WHITE)
        // Alpha 0xB3 is 179 of 255, which is about 70% opaque white.
        field.setHintTextColor(Color.argb(0xB3, 0xFF, 0xFF, 0xFF))
    }
}
