package unnamed

import android.content.Context

/** The app's resources as DependencyModule2 hands them out, over the module's context. */
class ResourceHelper(private val context: Context)
