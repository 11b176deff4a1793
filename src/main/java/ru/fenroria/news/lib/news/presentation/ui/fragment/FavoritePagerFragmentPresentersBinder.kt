/*
 * Tells Moxy how to create and attach the single presenter of FavoritePagerFragment.
 * getPresenterFields returns a one-element list whose entry is tagged "presenter". Moxy calls
 * providePresenter to obtain an instance through the fragment's createPresenter, then calls bind
 * to write that instance into the fragment's presenter field.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.FavoritePagerFragmentPresenter

class `FavoritePagerFragment$$PresentersBinder` : PresenterBinder<FavoritePagerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FavoritePagerFragment>> {
        val result = ArrayList<PresenterField<in FavoritePagerFragment>>(1)
        result.add(PresenterBinding())
        return result
    }

    inner class PresenterBinding : PresenterField<FavoritePagerFragment>(
            "presenter",
            null,
            FavoritePagerFragmentPresenter::class.java) {

        override fun bind(target: FavoritePagerFragment, presenter: MvpPresenter<*>) {
            // The cast holds only for presenters made by providePresenter below. Any other
            // MvpPresenter type would throw ClassCastException here.
            target.presenter = presenter as FavoritePagerFragmentPresenter
        }

        override fun providePresenter(delegateTag: FavoritePagerFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }
}
