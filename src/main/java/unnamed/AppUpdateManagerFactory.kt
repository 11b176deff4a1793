/*
 * Builds a manager whose update check always reports that no update is available.
 */
package unnamed

import android.content.Context

/**
 * The app-store update check of the about screen. This build is not installed from a store, so
 * the check always answers that no update is available.
 */
object AppUpdateManagerFactory {

    @JvmStatic
    fun create(context: Context): AppUpdateManager = AppUpdateManager()

    class AppUpdateManager {
        // Each manager holds one result built in advance.
        val appUpdateInfo: UpdateInfoTask = UpdateInfoTask(AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE))
    }

    /** The check's result, given to the success listener at once. */
    class UpdateInfoTask(private val info: AppUpdateInfo) {
        /**
         * Calls the listener synchronously before returning, and returns the same task so calls
         * can be chained.
         */
        fun addOnSuccessListener(listener: (AppUpdateInfo) -> Unit): UpdateInfoTask {
            listener(info)
            return this
        }
    }
}
