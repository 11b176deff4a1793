/*
 * Shows stories through a single delegate and redraws everything whenever the items are set.
 */
package unnamed

import android.annotation.SuppressLint
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/** The digest's stories strip: one StoriesAdapterDelegate row per story. */
class StoriesAdapter(onSectionClickListener: OnSectionClickListener) :
    ListDelegationAdapter<List<*>>(StoriesAdapterDelegate(onSectionClickListener)) {

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(items: List<*>?) {
        super.setItems(items)
        // A full refresh with no diffing. The lint warning about it is suppressed above.
        notifyDataSetChanged()
    }
}
