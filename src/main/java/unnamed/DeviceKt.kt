package unnamed

import android.content.Context
import ru.fenroria.news.lib.news.R

/** True on a tablet layout (the is_tablet resource, set for large screens). */
fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)
