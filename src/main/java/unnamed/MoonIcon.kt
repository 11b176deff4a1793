/*
 * Picks one of four drawables, testing the lit share before the phase text.
 */
package unnamed

import androidx.annotation.DrawableRes
import ru.fenroria.news.lib.weather.R

/**
 * The moon icon of a forecast day: new moon below 5 % lit, full moon above 95 %, else the
 * growing or waning moon as the phase's name says ("растущая"/"убывающая" luna).
 */
@DrawableRes
fun getMoonIcon(illumination: Int, phase: String): Int = when {
    illumination < 5 -> R.drawable.ic_moon_new
    illumination > 95 -> R.drawable.ic_moon_full
    // Exactly 5 or 95 falls through to here, so 5 with a waning phase gives the waning icon;
    // lowercase() lets any capitalisation match.
    phase.lowercase().contains("убыва") -> R.drawable.ic_moon_waning
    else -> R.drawable.ic_moon_growing
}
