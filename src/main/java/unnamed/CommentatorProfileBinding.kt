/*
 * Looks up every view of the profile layout once, in the private constructor that bind reaches,
 * and keeps them as fields. Each lookup is forced non-null with !!. A view missing any of these
 * ids therefore throws while binding, not later when the field is used. swipeRefresh is just a
 * second name for refresh.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.profile.R

/**
 * The views of a profile screen (layout fragment_commentator_profile): the pull-to-refresh frame,
 * the app bar with the profile's header (avatar, name, nick, sex, age, registration date, about),
 * the comments/answers tabs and their pager, and the loading/error state.
 */
class CommentatorProfileBinding private constructor(val root: View) {
    /**
     * All lookups run inside bind, so the view passed in must already be inflated from the layout
     * these ids belong to.
     */
    val refresh: SwipeRefreshLayout = root.findViewById(R.id.refresh)!!
    val appBar: AppBarLayout = root.findViewById(R.id.appBar)!!
    val tabs: TabLayout = root.findViewById(R.id.tabs)!!
    val pager: ViewPager = root.findViewById(R.id.pager)!!
    val emptyStateView: EmptyStateView = root.findViewById(R.id.emptyStateView)!!
    val avatar: ImageView = root.findViewById(R.id.avatar)!!
    val name: TextView = root.findViewById(R.id.name)!!
    val nickname: TextView = root.findViewById(R.id.nickname)!!
    val genderText: TextView = root.findViewById(R.id.genderText)!!
    val ageText: TextView = root.findViewById(R.id.ageText)!!
    val registerDivider: View = root.findViewById(R.id.registerDivider)!!
    val registerTitle: TextView = root.findViewById(R.id.registerTitle)!!
    val registerText: TextView = root.findViewById(R.id.registerText)!!
    val aboutTitle: TextView = root.findViewById(R.id.aboutTitle)!!
    val aboutText: TextView = root.findViewById(R.id.aboutText)!!

    /** The profile binder's name for the pull-to-refresh frame. */
    val swipeRefresh: SwipeRefreshLayout get() = refresh

    companion object {
        /**
         * Builds a new binding on every call; nothing is cached on the view.
         */
        fun bind(view: View): CommentatorProfileBinding = CommentatorProfileBinding(view)
    }
}
