/*
 * Checks the active network through ConnectivityManager's deprecated activeNetworkInfo;
 * isConnected and isNetworkAvailable are other names for isOnline.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * Answers whether the device has a network connection. Repositories ask before they call a
 * server and fall back to their stored data when it has none.
 */
open class NetworkManager(context: Context) {

    /**
     * Keeps the application context, so holding this object does not keep an activity alive.
     */
    private val appContext: Context = context.applicationContext ?: context

    @Suppress("DEPRECATION")
    open fun isOnline(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // A missing connectivity service or no active network both count as offline.
        val info = manager.activeNetworkInfo ?: return false
        return info.isConnected
    }

    /**
     * Both aliases call isOnline, so a subclass that overrides isOnline changes all three.
     */
    fun isConnected(): Boolean = isOnline()

    fun isNetworkAvailable(): Boolean = isOnline()
}
