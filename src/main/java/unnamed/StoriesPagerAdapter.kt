/*
 * FragmentStateAdapter that shows one StoriesFragment per Story. Pages are keyed by story id
 * through getItemId and containsItem, so after setItems they are matched to stories rather than
 * positions. createFragment records each fragment by position so getFragment can return it.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.fenroria.news.lib.news.presentation.ui.fragment.StoriesFragment

class StoriesPagerAdapter(fragmentActivity: Fragment) :
    FragmentStateAdapter(fragmentActivity) {
    private var items: List<Story> = ArrayList()
    private val fragments = HashMap<Int, StoriesFragment>()

    /**
     * Throws when no fragment has been created for that position, because the null result fails
     * the cast.
     */
    fun getFragment(position: Int): StoriesFragment = fragments[position] as StoriesFragment

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(it: List<Story>) {
        items = it
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are story ids, so a page gets a new id when its story changes.
        return items.getOrNull(position)?.id ?: 0L
    }

    override fun containsItem(itemId: Long): Boolean {
        // A stored fragment whose story id is no longer listed is dropped by the base adapter.
        return items.any { it.id == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // A position outside the list creates a fragment for id 0.
        val newFragment = StoriesFragment.create(items.getOrNull(position)?.id ?: 0L)
        // Replaces any fragment recorded earlier for this position.
        fragments[position] = newFragment
        return newFragment
    }
}
