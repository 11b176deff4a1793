@file:JvmName("DimensionConversionsKt")
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue

/** A DivKit size in dp as pixels for [metrics] (DivKit: BaseDivViewExtensions' dpToPx); an absent size is 0. */
fun Long?.toPx(metrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (this ?: 0L).toFloat(), metrics)
