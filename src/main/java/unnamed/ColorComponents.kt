@file:JvmName("ColorComponentsKt")
package unnamed

import kotlin.math.roundToInt

/** A colour component given as a ratio 0..1 as the 0..255 value it stands for (DivKit: the colour setters' conversion). */
fun Double.toComponentRatio(): Int = (this * 255).roundToInt()
