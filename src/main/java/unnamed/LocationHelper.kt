package unnamed

import android.content.Context

/** The device's location services as DependencyModule2 hands them out, over the module's context. */
class LocationHelper(private val context: Context)
