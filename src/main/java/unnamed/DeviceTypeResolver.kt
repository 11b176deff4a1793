/*
 * Maps resource flags to an item margin type: non-tablets get PHONE, and is_tablet_landscape is
 * checked only for tablets.
 */
package unnamed

import android.content.Context
import ru.fenroria.news.lib.news.R

fun resolveDeviceType(context: Context): ItemMarginType = when {
    !context.resources.getBoolean(R.bool.is_tablet) -> ItemMarginType.PHONE
    context.resources.getBoolean(R.bool.is_tablet_landscape) -> ItemMarginType.TABLET_LANDSCAPE
    else -> ItemMarginType.TABLET_PORTRAIT
}
