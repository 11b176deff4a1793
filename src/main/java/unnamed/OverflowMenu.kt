package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu

/**
 * The news lists' overflow menu: a popup at the toolbar listing the stored menu's rubrics, then
 * its themes; a picked row goes to the listener.
 */
class OverflowMenu private constructor(
    context: Context,
    anchor: View,
    private val listener: OverflowMenuListener
) {
    private val popup = PopupMenu(context, anchor, Gravity.END)
    private var rows: List<Serializable2> = emptyList()

    init {
        popup.setOnMenuItemClickListener { item ->
            when (val row = rows.getOrNull(item.itemId)) {
                is RubricItem -> listener.onRubricSelected(row)
                is ThemeItem -> listener.onThemeSelected(row)
            }
            true
        }
    }

    fun setData(data: OverflowMenuData) {
        rows = data.rubrics + data.themes
        popup.menu.clear()
        rows.forEachIndexed { index, row ->
            val title = when (row) {
                is RubricItem -> row.title
                is ThemeItem -> row.title
                else -> row.toString()
            }
            popup.menu.add(0, index, index, title)
        }
    }

    fun show() = popup.show()

    fun hide() = popup.dismiss()

    companion object {
        fun create(context: Context, anchor: View, listener: OverflowMenuListener): OverflowMenu =
            OverflowMenu(context, anchor, listener)
    }
}
