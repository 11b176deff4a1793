/*
 * Adapter delegate for EmptyStateItem rows: it creates a full-width EmptyStateView and, on bind,
 * picks one of three renderings from the item's config.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView

/**
 * Draws an [EmptyStateItem] in an [EmptyStateView]: the progress bar for a placeholder; else the
 * image and title, and the description on the button when the state has a listener.
 */
class PlaceholderDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is EmptyStateItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        StateViewHolder(EmptyStateView(parent.context).apply {
            // Full width, with the height the view measures for itself.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val config = (items[position] as EmptyStateItem).config
        val view = (holder as StateViewHolder).view
        val listener = config.listener
        // Order matters: a placeholder shows the loader even when a listener is set, and the
        // description resource is passed only along with a listener.
        when {
            config.isPlaceholder -> view.showLoading(true)
            listener != null -> view.setViewData(config.imageRes, config.titleRes, config.descRes, listener)
            else -> view.setViewData(config.imageRes, config.titleRes)
        }
    }

    private class StateViewHolder(val view: EmptyStateView) : RecyclerView.ViewHolder(view)
}
