/*
 * Maps a possibly null weather code to a drawable resource id for each style.
 */
package unnamed

import androidx.annotation.DrawableRes

/**
 * A style of weather icons: the drawable for a weather code of the server ("cloudy_light_snow",
 * "sunshine_day", ...), transparent for an unknown code.
 */
interface IconSet {
    @DrawableRes
    fun iconFor(code: String?): Int
}
