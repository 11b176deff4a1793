/*
 * Static helpers for news screens. Unlike NetworkManager.isOnline, which answers false when the
 * connectivity service is missing, isOnline here answers true.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.ActionBar

/** The news screens' network check and toolbar helper. */
object NetworkUtils {

    /** True when the device has a connected network (no connectivity service counts as online). */
    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        // No active network gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Clears the action bar's title (a top-level screen shows its logo, not a title). */
    fun hideTitle(actionBar: ActionBar) {
        actionBar.title = ""
    }
}
