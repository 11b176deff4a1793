/*
 * Gives Moxy StoriesFragment's presenter fields. Each call builds a new
 * StoriesFragmentPresentersBinder and returns a fresh mutable copy of its field list.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** The binder Moxy looks up by the page's name: the presenter field as StoriesFragmentPresentersBinder declares it. */
class `StoriesFragment$$PresentersBinder` : PresenterBinder<StoriesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StoriesFragment>> =
        StoriesFragmentPresentersBinder().presenterFields.toMutableList()
}
