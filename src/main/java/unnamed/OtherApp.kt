package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One of the publisher's other apps as the settings' "other apps" rows show it (OtherAppsView):
 * icon, title and link; an internal link opens with a plain ACTION_VIEW intent, others through
 * ExternalLinks.
 */
data class OtherApp(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val link: String,
    val isInternal: Boolean
)
