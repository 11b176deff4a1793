/*
 * The contract of one bottom sheet: untyped rows, a title built from a Context, and the action for
 * a picked row. The companion offers a factory that takes one function per member.
 */
package unnamed

import android.content.Context

/**
 * A bottom sheet's list, title and the action of a pick.
 */
interface BottomSheetLogic {
    fun items(): List<Any>
    fun title(context: Context): String
    fun select(value: Any)

    companion object {
        fun of(items: () -> List<Any>, title: (Context) -> String, select: (Any) -> Unit): BottomSheetLogic =
            object : BottomSheetLogic {
                override fun items() = items()
                override fun title(context: Context) = title(context)
                override fun select(value: Any) = select(value)
            }
    }
}
