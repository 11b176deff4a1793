/*
 * Builds a tracker that emits layout info for an activity. It picks a layout backend and passes
 * the tracker through the current decorator, which is IdentityTracker by default.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

import android.app.Activity
import android.content.Context

internal interface ViewTracker {
    fun observeLayout(activity: Activity): Flow<LayoutInfo>

    companion object {
        private val TAG = ViewTracker::class.simpleName
        private var providerFactory: TrackerDecorator = IdentityTracker

        @JvmStatic
        fun create(context: Context): ViewTracker {
            return providerFactory.decorate(
                ViewTrackerImpl(
                    MetricsCalculator,
                    createBackend(context)
                )
            )
        }

        // Uses the extension backend when its component is available. A null component, or any
        // Throwable while getting it or wrapping it, falls back to FallbackLayoutBackend.
        fun createBackend(context: Context): LayoutBackend {
            return try {
                ExtensionsUtil.getWindowLayoutComponent()?.let { ExtensionLayoutBackend(it) }
            } catch (e: Throwable) {
                null
            } ?: FallbackLayoutBackend.getInstance(context)
        }
    }
}
