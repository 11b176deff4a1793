package ru.fenroria.news.lib.core.ui.widget

import android.view.View

/**
 * Implemented by the adapter, so sticky-header status is decided per item position.
 */
interface StickyHeaders {
  /**
   * Returning `true` means the Adapter item at the specified position is a sticky header.
   */
  fun isStickyHeader(position: Int): Boolean

  interface ViewSetup {

    /**
     * @param header The view to setup as a sticky header.
     */
    fun setupStickyHeaderView(header: View)

    /**
     * @param header The view for which to tear down its sticky header status.
     */
    fun teardownStickyHeaderView(header: View)
  }
}
