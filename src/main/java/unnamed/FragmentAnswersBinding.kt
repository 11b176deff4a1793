/*
 * Wraps an already inflated answers-tab view and looks up its list once, at creation.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.profile.R

/**
 * The views of the answers tab (the same layout as the comments tab, fragment_tab_comment_profile):
 * [b] is its list.
 */
class FragmentAnswersBinding private constructor(val root: View) {
    /**
     * Throws NullPointerException during bind when the layout has no commentsList view.
     */
    val b: RecyclerView = root.findViewById(R.id.commentsList)!!

    companion object {
        /**
         * Inflates nothing: the view passed in must come from the matching layout.
         */
        fun bind(view: View): FragmentAnswersBinding = FragmentAnswersBinding(view)
    }
}
