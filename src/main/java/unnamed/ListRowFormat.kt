package unnamed

import android.widget.TextView
import java.text.SimpleDateFormat

/** A list row's date, as the digest's rows show it (day, month and time). */
fun newsDateFormat(): SimpleDateFormat = DateUtils.dateTimeLongFormat

/** A counter that a row does not show. */
fun TextView.hideText() = hide()
