package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The vertical layout of a list whose adapter [T] has header rows (the comment list's sort header).
 * Rows, headers included, scroll with the list.
 */
class StickyHeadersLinearLayoutManager<T : RecyclerView.Adapter<*>>(context: Context?) :
    LinearLayoutManager(context, VERTICAL, false)
