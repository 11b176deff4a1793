/*
 * Adapter delegate that claims ErrorItem entries in a mixed list and shows each one with a fixed,
 * inflated error layout that binds no data.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.R

class BottomErrorAdapter : AdapterDelegate<List<Any>>() {
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // nothing to bind
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ErrorViewHolder(parent.inflate(R.layout.view_bottom_error))

    /**
     * Indexes items directly, so a position outside the list throws rather than returning false.
     */
    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {
        items[position]
        return items[position] is ErrorItem
    }

    private class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
