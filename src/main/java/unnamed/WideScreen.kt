package unnamed

import android.content.Context

/**
 * Whether the screen is wide enough (600 dp or more) for the long date forms of the forecast.
 */
fun isWideScreen(context: Context): Boolean = context.resources.configuration.screenWidthDp >= 600
