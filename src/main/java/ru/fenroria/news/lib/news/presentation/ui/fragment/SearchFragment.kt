/*
 * Extends the news list with a search field. Each text change is trimmed and pushed into a
 * PublishSubject, which onViewCreated hands to the presenter's bindQueryObservable. The
 * presenter's search is disposed with the view. createPresenter swaps in a
 * SearchFragmentPresenter, which is why the casts to that type hold.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import io.reactivex.subjects.PublishSubject
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.NewsListFragmentPresenter
import ru.fenroria.news.lib.news.presentation.presenter.SearchFragmentPresenter
import unnamed.GridSettings
import unnamed.LinkResolverProvider
import unnamed.isPhone

/**
 * News search: a search field in the toolbar over a news list. The typed text goes to the
 * presenter, which waits for a pause in typing and then lists the news the server finds for it.
 */
class SearchFragment : NewsListFragment() {

    /**
     * A PublishSubject replays nothing, so text emitted before bindQueryObservable is called is
     * not delivered. The subject is a field, so the same one is bound again after the view is
     * recreated.
     */
    private val queries = PublishSubject.create<String>()

    private val queryWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Trimming keeps surrounding spaces from producing a different query, and null text
            // becomes an empty string.
            queries.onNext(s?.toString()?.trim().orEmpty())
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_search

    /**
     * The presenter gets the list's dependencies plus a grid setting that depends on whether the
     * device is a phone.
     */
    override fun createPresenter(): NewsListFragmentPresenter =
        SearchFragmentPresenter(
            isEmbedded,
            newsListInteractor,
            networkManager,
            listParams,
            LinkResolverProvider.from(requireContext()),
            router,
            resolveNewsLinkInteractor,
            menuInteractor,
            GridSettings(preferencesFacade, !requireContext().isPhone()),
            preferencesFacade
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! fails at once if the layout has no searchInput. A new watcher registration is
        // made with every new view.
        view.findViewById<EditText>(R.id.searchInput)!!.addTextChangedListener(queryWatcher)
        (presenter as SearchFragmentPresenter).bindQueryObservable(queries)
    }

    override fun onDestroyView() {
        (presenter as SearchFragmentPresenter).disposeSearch()
        // The presenter's search is disposed before super, so it stops together with the view.
        super.onDestroyView()
    }

    companion object {
        /** [isNested]: the search is shown inside another screen (no toolbar of its own). */
        fun newInstance(isNested: Boolean): SearchFragment {
            val fragment = SearchFragment()
            fragment.arguments = Bundle().apply {
                // The first Params value is an empty string, and isNested is stored as
                // searchEnabled.
                putSerializable("extra_list_params", Params("", searchEnabled = isNested))
            }
            return fragment
        }
    }
}
