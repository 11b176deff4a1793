/*
 * Collects view helpers used across the screens: visibility switches, inflation, device checks,
 * toasts, hiding the keyboard, toolbar elevation on scroll, and two stored user flags. All the
 * visibility helpers go through setVisible and accept null views. The toolbar update uses viewsOf
 * to walk the fragment's view tree depth-first, looking for a toolbar and a list.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

/**
 * View helpers shared by the screens of every module. (The file is not named ViewUtils.kt: that
 * name is taken by a library copy whose file class is ViewUtilsKt.)
 */
object ViewUtils {

    /** Shows the view, or takes it out of the layout (GONE). A null view is ignored. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean = true) {
        // GONE also frees the view's space in the layout. Use setInvisible to keep that space.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun show(view: View?, show: Boolean = true) = setVisible(view, show)

    /**
     * hide and setGone behave the same way: both end in GONE.
     */
    @JvmStatic
    fun hide(view: View?) = setVisible(view, false)

    @JvmStatic
    fun setGone(view: View?) = setVisible(view, false)

    /** Hides the view but keeps its place in the layout. */
    @JvmStatic
    fun setInvisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /**
     * With attachToRoot false, the inflated view is returned unattached but with the parent's
     * layout params, ready for an adapter to add it.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, attachToRoot)

    /** A tablet: the smallest screen side is at least 600 dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** A short message shown over the list the holder's item is in. */
    @JvmStatic
    fun showMessage(holder: RecyclerView.ViewHolder, @StringRes message: Int) {
        // The toast uses the item view's context and a short duration.
        Toast.makeText(holder.itemView.context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        // If the fragment has no view, either before it is created or after it is destroyed,
        // nothing happens.
        val view = fragment.view ?: return
        // A missing service, or one of another type, gives null, and the call below is then
        // skipped.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Lifts the toolbar of a [ToolbarHost] fragment (gives it an elevation) while its list is
     * scrolled away from the top, and lays it flat again at the top.
     */
    @JvmStatic
    fun updateToolbarState(fragment: Fragment) {
        // Fragments that are not a ToolbarHost are left untouched.
        if (fragment !is ToolbarHost) return
        val root = fragment.view as? ViewGroup ?: return
        // A view tagged TOOLBAR_TAG is used first. Otherwise the first Toolbar found depth-first
        // is used, the root included. If neither is found, nothing changes.
        val toolbar = root.findViewWithTag<View>(ToolbarHost.TOOLBAR_TAG)
            ?: viewsOf(root).firstOrNull { it is androidx.appcompat.widget.Toolbar }
            ?: return
        // Only the first RecyclerView in depth-first order counts. If there is none, the toolbar
        // is laid flat.
        val list = viewsOf(root).firstOrNull { it is RecyclerView } as? RecyclerView
        // canScrollVertically(-1) is true while the content can still scroll up, that is, while
        // the list is not at its top.
        val scrolled = list?.canScrollVertically(-1) ?: false
        // Elevation is set in pixels: 4 dp times the density. For example, at density 2.75 that is
        // 4 × 2.75 = 11 px.
        toolbar.elevation = if (scrolled) toolbar.resources.displayMetrics.density * TOOLBAR_ELEVATION_DP else 0f
    }

    /** Read news is marked (greyed) in the lists unless the user turned it off. */
    @JvmStatic
    fun isReadMarkEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_READ_MARK, true)

    /**
     * Whether the user has paid to use the app without ads. No store is joined in this build, so
     * this answers from the stored purchase state, which only a confirmed purchase sets.
     */
    @JvmStatic
    fun isPaid(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_PAID, false)

    /**
     * Yields views lazily in pre-order, each parent before its children, so firstOrNull stops at
     * the first match without visiting the rest of the tree.
     */
    private fun viewsOf(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                yieldAll(viewsOf(root.getChildAt(i)))
            }
        }
    }

    /**
     * These strings are preference keys; renaming one loses whatever was stored under the old key.
     */
    const val KEY_READ_MARK = "read_mark_enabled"
    const val KEY_PAID = "purchase_confirmed"
    /**
     * The raised toolbar's elevation in dp; updateToolbarState turns it into pixels.
     */
    private const val TOOLBAR_ELEVATION_DP = 4f
}
