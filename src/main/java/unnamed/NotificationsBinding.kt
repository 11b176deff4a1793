/*
 * Looks up the notifications screen's list and empty-state view once, when bind wraps the inflated
 * root; a layout missing either id throws at that moment rather than later.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.profile.R

/** The views of the notifications screen (layout fragment_notifications): the list and its empty/loading state. */
class NotificationsBinding private constructor(val root: View) {
    val listNotification: RecyclerView = root.findViewById(R.id.listNotification)!!
    val emptyStateView: EmptyStateView = root.findViewById(R.id.emptyStateView)!!

    companion object {
        fun bind(view: View): NotificationsBinding = NotificationsBinding(view)
    }
}
