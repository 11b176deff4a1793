package unnamed

import android.content.Context

/** A phone is what is not a tablet (R.bool.is_tablet). */
fun Context.isPhone(): Boolean = !isTablet()
