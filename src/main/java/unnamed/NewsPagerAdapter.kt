/*
 * FragmentStatePagerAdapter over a copied list of ids. Each page is a NewsDetailsFragment built
 * for the id at its position, and only the current page is resumed.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment

/**
 * The pages of a news pager: one article screen per id, in the order of the list the pager was
 * opened from; [setNewsIds] takes the ids held so far (the list grows as its pages load).
 */
class NewsPagerAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val newsIds = ArrayList<Long>()

    /**
     * Copies the ids into its own list, so later changes to the caller's list don't reach the
     * pager until it is set again.
     */
    fun setNewsIds(ids: List<Long>) {
        newsIds.clear()
        newsIds.addAll(ids)
        // With the default getItemPosition, existing pages are kept on notify; only the page count
        // changes.
        notifyDataSetChanged()
    }

    override fun getCount(): Int = newsIds.size

    /**
     * The null and true arguments are the same for every page; the position is passed along too.
     */
    override fun getItem(position: Int): Fragment =
        NewsDetailsFragment.newInstance(newsIds[position], null, position, true)
}
