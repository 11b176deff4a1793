/*
 * Adapter delegate for ThemeItem rows in a mixed list. It inflates menu_theme and shows the item's
 * title. A click handler is attached only when a listener was given, and a click passes the bound
 * ThemeItem to it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.R

class ThemeMenuAdapter(private val listener: ThemeClickListener?) : AdapterDelegate<List<Serializable2>>() {
    override fun isForViewType(items: List<Serializable2>, position: Int): Boolean {
        return items[position] is ThemeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = parent.inflate(R.layout.menu_theme)
        return ThemeViewHolder(itemView)
    }

    override fun onBindViewHolder(items: List<Serializable2>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Both casts rely on isForViewType having sent only ThemeItem positions here.
        holder as ThemeViewHolder
        holder.bind(items[position] as ThemeItem)
    }

    private inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val themeNameView: TextView = itemView.findViewById(R.id.themeName)!!

        fun bind(themeItem: ThemeItem) {
            themeNameView.text = themeItem.title
            if (listener != null) {
                // Each bind replaces the click listener, so a recycled view reports the item it
                // currently shows.
                itemView.setOnClickListener{ view -> onItemClick(this@ThemeMenuAdapter, themeItem, view) }
            }
        }

        private fun onItemClick(adapter: ThemeMenuAdapter, themeItem: ThemeItem, it: View) {
            // The assertion holds because the click handler is only set up when listener is
            // non-null.
            adapter.listener!!.onThemeClick(themeItem)
        }
    }
}
