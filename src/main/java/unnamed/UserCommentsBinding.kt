/*
 * Looks the list up once, in the constructor, and throws a NullPointerException if the view lacks
 * that id; bind is the only way to create one.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.profile.R

/** The views of a profile's comments tab (layout fragment_tab_comment_profile): the list. */
class UserCommentsBinding private constructor(val root: View) {
    val commentsList: RecyclerView = root.findViewById(R.id.commentsList)!!

    companion object {
        fun bind(view: View): UserCommentsBinding = UserCommentsBinding(view)
    }
}
