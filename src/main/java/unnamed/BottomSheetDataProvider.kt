/*
 * Supplies one sheet's rows as untyped values; onSelect is given back one of those values.
 */
package unnamed

import android.content.Context

/**
 * The data of one bottom sheet: its rows, title and what picking a row does.
 */
interface BottomSheetDataProvider {
    fun items(): List<Any>
    fun title(context: Context): String
    fun onSelect(data: Any)
}
