/*
 * Callback for taps on a sticky header; the adapter position may be null.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.view.View

interface StickyHeaderInterface {
  fun onClickHeader(view: View, adapterPosition: Int?)
}
