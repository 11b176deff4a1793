/*
 * Tracks whether any network offers internet and reports changes to a listener. Construction
 * registers a callback for internet-capable networks, so monitoring starts at once. Each available
 * or lost event recomputes the state across all networks and passes it to the listener. isActive
 * polls capabilities directly. shutdown unregisters the callback, and after that no events arrive.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
internal class ConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: Lifecycle.Callback
) : Lifecycle {

    /**
     * Both events go through updateConnectivity, so the listener gets the combined state of all
     * networks, not just the one that changed.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateConnectivity(network, true)
        }

        override fun onLost(network: Network) {
            updateConnectivity(network, false)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    override fun isActive(): Boolean
        = connectivityManager.allNetworks
            .any { network -> hasInternetCapability(network) }

    /**
     * A network whose capabilities come back null counts as having no internet.
     */
    private fun hasInternetCapability(network: Network) =
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

    // The changed network counts by the callback's state, all others by their capabilities.
    private fun updateConnectivity(network: Network, available: Boolean) {
        // Example: Wi-Fi is lost while mobile data still has internet. Wi-Fi counts as false,
        // mobile counts as true, so true is reported.
        val connected = connectivityManager.allNetworks
            .any { if (it == network) available else hasInternetCapability(it) }
        listener.onStateChanged(connected)
    }

    /**
     * This is the only way to stop callback events. It undoes the registration made in init, so
     * call it once per instance.
     */
    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
