/*
 * Builds the profile screen's pager with a comments page and an answers page, and attaches
 * reusable custom views to the TabLayout's tabs. The icons on those views are tinted to show which
 * tab is selected. setup must run once: it installs the adapter, links the tabs to the pager,
 * places the inflated views and registers a listener that recolors the icons on every selection or
 * reselection. setAnswersCount updates the answers tab's label and works on the inflated view,
 * whether or not that view is attached.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import ru.fenroria.news.lib.comments.R as CommentsR
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment

internal class ProfileTabsController(
    context: Context,
    private val fragmentManager: FragmentManager,
    private val pager: ViewPager,
    private val tabs: TabLayout,
    private val profileId: Long
) {

    /**
     * Each tab view is inflated once with no parent and then reused as the custom view for tab
     * position 0 or 1.
     */
    private val commentsTab = LayoutInflater.from(context)
        .inflate(R.layout.tab_comments, null)

    private val answersTab = LayoutInflater.from(context)
        .inflate(R.layout.tab_answer, null)

    /**
     * The first view's icon gets the accent color and the second view's icon gets a fixed color; a
     * view without an icon is skipped.
     */
    private fun tintIcons(firstTabView: View, secondTabView: View) {
        val icon1 = firstTabView.findViewById<ImageView?>(CommentsR.id.icon)
        icon1?.setColorFilter(
            firstTabView.context.resources.getColor(CommentsR.color.colorAccent),
            PorterDuff.Mode.SRC_IN
        )
        val icon2 = secondTabView.findViewById<ImageView?>(CommentsR.id.icon)
        icon2?.setColorFilter(
            Color.parseColor("#8D96A1"),
            PorterDuff.Mode.SRC_IN
        )
    }

    private fun updateSelection(commentsTab: View, answersTab: View) {
        if (tabs.selectedTabPosition == 0) {
            tintIcons(commentsTab, answersTab)
        } else {
            tintIcons(answersTab, commentsTab)
        }
    }

    fun setAnswersCount(count: Int) {
        val textView = answersTab.findViewById<TextView?>(
            CommentsR.id.tabTitle
        ) ?: return

        // Zero hides the label; any other count, such as 5, shows " 5 " with a space on each side.
        if (count == 0) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            textView.text = " $count "
        }
    }

    fun setup() {
        pager.adapter = object:
            FragmentPagerAdapter(
                fragmentManager,
                1
            ) {

            override fun getCount(): Int {
                // A profileId of 0 gives both pages; any other id gives only the comments page, so
                // getTabAt(1) finds no tab and the answers view is never attached.
                return if (profileId == 0L) 2 else 1
            }

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> UserCommentsFragment().apply {
                        arguments = bundleOf(
                            "extra profile_id" to profileId
                        )
                    }
                    1 -> UserAnswersFragment()
                    else -> error("Unknown position: $position")
                }
            }
        }

        tabs.setupWithViewPager(pager)
        tabs.getTabAt(0)?.customView = commentsTab
        tabs.getTabAt(1)?.customView = answersTab

        // Tab 0 starts out selected, so the comments icon is accented before any selection event
        // arrives.
        tintIcons(commentsTab, answersTab)

        tabs.setOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateSelection(commentsTab, answersTab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                updateSelection(commentsTab, answersTab)
            }
        })
    }
}
