package unnamed

import android.content.Context
import android.graphics.Point

/** The screen's size in pixels (x: width, y: height). */
fun Context.getDisplaySize(): Point = DisplayUtils.getScreenSize(this)
