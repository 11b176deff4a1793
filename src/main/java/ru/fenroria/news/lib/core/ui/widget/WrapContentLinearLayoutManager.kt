/*
 * Runs LinearLayoutManager's layout but swallows IndexOutOfBoundsException. A mismatch between the
 * adapter and the recycler's state therefore ends that layout pass silently, and the views may be
 * stale until another layout is requested.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list's layout manager for adapters whose rows change while a layout runs (a page
 * appended, a loading row removed): an inconsistency found during layout is dropped instead of
 * crashing; the next layout shows the current rows.
 */
class WrapContentLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }
}
