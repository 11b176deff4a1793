/*
 * Binds the menu popup's layout: one grid RecyclerView whose adapter delegates rubric rows and
 * theme rows, an empty-state label and two fixed buttons. Themes take a whole grid row while
 * rubrics share one by column count. bind swaps the whole list; onDismiss resets the scroll.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.fenroria.news.lib.news.R

/**
 * The news menu popup's view: the favourites and the history buttons, the rubrics in a grid of the
 * menu type's columns, then the themes, one a row; a tap goes to the listener. With nothing in the
 * menu it says so.
 */
class MenuContent(private val view: View, menuType: MenuType, private val listener: MenuListener?) {

    /**
     * Both views must exist in the layout; !! throws at construction if either id is missing.
     */
    private val list: RecyclerView = view.findViewById(R.id.menuList)!!
    private val empty: TextView = view.findViewById(R.id.menuEmpty)!!
    /**
     * Each delegate gets a wrapper around the listener, or null when there is no listener.
     */
    private val adapter = ListDelegationAdapter<List<Serializable2>>(
        RubricAdapter(listener?.let { l -> RubricListener { l.onRubricSelected(it) } }),
        ThemeMenuAdapter(listener?.let { l -> ThemeClickListener { l.onThemeSelected(it) } })
    )

    init {
        val columns = menuType.columns
        list.layoutManager = GridLayoutManager(view.context, columns).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // A ThemeItem spans every column, anything else one; e.g. with 3 columns, 6
                // rubrics fill two rows and each theme gets a row. getOrNull keeps a stale
                // position from throwing.
                override fun getSpanSize(position: Int) =
                    if (adapter.items?.getOrNull(position) is ThemeItem) columns else 1
            }
        }
        list.adapter = adapter
        view.findViewById<View>(R.id.favoriteButton)!!.setOnClickListener { listener?.onFavoritesClick() }
        view.findViewById<View>(R.id.historyButton)!!.setOnClickListener { listener?.onHistoryClick() }
        // A default MenuData is bound right away so the list and the label start in a defined
        // state.
        bind(MenuData())
    }

    fun contentView(): View = view

    fun bind(data: MenuData) {
        // Rubrics first, then themes; the span lookup reads this same list.
        adapter.items = data.rubrics + data.themes
        // The whole list is redrawn; no diffing.
        adapter.notifyDataSetChanged()
        // The label and the list are never shown together.
        empty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        list.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    /** A closed menu opens at its top next time; the listener hears it closed. */
    fun onDismiss() {
        // The next opening starts at the top.
        list.scrollToPosition(0)
        listener?.onMenuDismissed()
    }
}
