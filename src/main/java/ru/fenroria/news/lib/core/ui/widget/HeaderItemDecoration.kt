/*
 * Runs the action after every layout pass of the view; the listener is never removed.
 */
package ru.fenroria.news.lib.core.ui.widget

import android.view.View

fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
  addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
    action(view)
  }
}
