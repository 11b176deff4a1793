package unnamed

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar

/**
 * The digest toolbar's drop-down menu: the menu's rubrics and themes (as the overflow menu data
 * gives them); choosing one tells the screen (a rubric's list or a theme's list opens).
 */
class ToolbarMenu private constructor(
    private val context: Context,
    private val toolbar: Toolbar,
    private val listener: RubricActions
) {
    companion object {
        fun create(context: Context, toolbar: Toolbar, listener: RubricActions): ToolbarMenu =
            ToolbarMenu(context, toolbar, listener)
    }

    private var data: OverflowMenuData? = null
    private var popup: PopupMenu? = null

    fun setData(data: OverflowMenuData?) {
        this.data = data
    }

    fun show() {
        hide()
        val menu = PopupMenu(context, toolbar, Gravity.END)
        val entries = ArrayList<Any>()
        data?.rubrics?.filterIsInstance<RubricItem>()?.let { entries.addAll(it) }
        data?.themes?.filterIsInstance<ThemeItem>()?.let { entries.addAll(it) }
        data?.feedItems?.let { entries.addAll(it) }
        entries.forEachIndexed { index, entry ->
            val title = when (entry) {
                is RubricItem -> entry.title
                is ThemeItem -> entry.title
                else -> ""
            }
            menu.menu.add(0, index, index, title)
        }
        menu.setOnMenuItemClickListener { item ->
            when (val entry = entries.getOrNull(item.itemId)) {
                is RubricItem -> listener.onRubricSelected(entry)
                is ThemeItem -> listener.onThemeSelected(entry)
            }
            true
        }
        popup = menu
        menu.show()
    }

    fun hide() {
        popup?.dismiss()
        popup = null
    }
}
