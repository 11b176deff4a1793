/*
 * Feeds a ViewPager one StoryDisplayFragment per StoryUser, each built from its list position and
 * that user; the page count follows the size of storyList.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.customview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.data.StoryUser
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.StoryDisplayFragment

// behavior 1: only the current fragment is resumed
class StoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val storyList: ArrayList<StoryUser>
) : FragmentStatePagerAdapter(fragmentManager, 1) {

    override fun getItem(position: Int): Fragment {
        return StoryDisplayFragment.newInstance(position, storyList[position])
    }

    override fun getCount(): Int {
        return storyList.size
    }

    /**
     * Returns the fragment the adapter already holds for the position, or creates it through
     * getItem; finishUpdate runs in finally so that any pending fragment transaction is committed
     * even if the lookup throws.
     */
    fun findFragmentByPosition(viewPager: ViewPager, position: Int): Fragment? {
        return try {
            instantiateItem(viewPager, position) as? Fragment
        } finally {
            finishUpdate(viewPager)
        }
    }

}
