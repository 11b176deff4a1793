/*
 * Reuses NewsListFragment's generated binder for SearchFragment, which is possible because
 * SearchFragment extends NewsListFragment.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * The binder Moxy looks up by the search fragment's name: the news list's presenter field, whose
 * presenter the search fragment's createPresenter makes (a SearchFragmentPresenter).
 */
class `SearchFragment$$PresentersBinder` : PresenterBinder<SearchFragment>() {
    /**
     * The new ArrayList copies the parent binder's fields, so the list returned is mutable and
     * separate from the parent's.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in SearchFragment>> =
        ArrayList<PresenterField<in SearchFragment>>(`NewsListFragment$$PresentersBinder`().presenterFields)
}
