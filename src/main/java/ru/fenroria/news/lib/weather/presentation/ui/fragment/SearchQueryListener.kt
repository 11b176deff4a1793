package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.SearchView

import io.reactivex.ObservableEmitter

/**
 * Listener tied to one Observable subscription. It copies each edit into the presenter's query and
 * sends it on.
 */
class SearchQueryListener(private val fragment: CityListFragment, private val emitter: ObservableEmitter<String>) : SearchView.OnQueryTextListener {

    /**
     * Emitted text is trimmed, so "  Oslo " becomes "Oslo" both in presenter.query and downstream.
     * When the query becomes empty and search results are shown, they are cleared at once rather
     * than waiting for the presenter.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val queryText = newText.trim()
        fragment.presenter.query = queryText

        // An emptied query drops the previous search results
        if (fragment.presenter.query.isEmpty() && (fragment.stateAdapter == null || (fragment.stateAdapter!!.getItemCount() != 0))) {
            fragment.stateAdapter?.clear()
            fragment.stateAdapter?.notifyDataSetChanged()
        }

        emitter.onNext(queryText)
        return true
    }

    /**
     * Submitting only hides the keyboard for the focused view; returning true consumes the submit,
     * so it starts no other action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        val currentFocus = fragment.activity!!.currentFocus
        if (currentFocus != null) {
            val imm = fragment.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }

        return true
    }
}
