/*
 * Checks and requests fine and coarse location together: either grant counts as permission, and
 * requests go through a fragment so that its result callback receives the answer.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The location permission the map asks for to show where the user is.
 */
object PermissionUtils {
    private val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * A null activity counts as no permission.
     */
    fun hasLocationPermission(activity: Activity?): Boolean =
        activity != null && LOCATION.any {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Asks through the fragment, whose onRequestPermissionsResult gets the answer. With
     * onlyIfNotAsked, a user who already refused is not asked again.
     */
    fun requestLocationPermission(fragment: Fragment, requestCode: Int, onlyIfNotAsked: Boolean) {
        // shouldShowRequestPermissionRationale is true after an earlier refusal, so in that case
        // no dialog is raised.
        if (onlyIfNotAsked && LOCATION.any { fragment.shouldShowRequestPermissionRationale(it) }) return
        fragment.requestPermissions(LOCATION, requestCode)
    }
}
