package unnamed

import android.content.Context

/** A service over the app's context and a [Settings] (ContextServiceFactory builds a new one on each get). */
class ContextService(val context: Context, val settings: Settings)
