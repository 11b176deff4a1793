/*
 * Catch-all adapter delegate that accepts every position and draws a bare View with nothing bound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Any row no other delegate draws (a missing value): an empty row.
 */
class PlainItemDelegate : AdapterDelegate<List<Any?>>() {

    /**
     * Matches any item, nulls included.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    /**
     * Binding does nothing; the row stays blank.
     */
    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
}
