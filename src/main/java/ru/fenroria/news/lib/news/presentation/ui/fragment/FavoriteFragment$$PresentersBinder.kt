package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * The binder Moxy looks up by the fragment's name (FavoriteFragment$$PresentersBinder): the
 * favourites' presenter field as FavoriteFragmentPresentersBinder declares it.
 */
class `FavoriteFragment$$PresentersBinder` : PresenterBinder<FavoriteFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FavoriteFragment>> =
        FavoriteFragmentPresentersBinder().presenterFields
}
