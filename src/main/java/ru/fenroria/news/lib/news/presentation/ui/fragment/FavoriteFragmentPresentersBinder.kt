/*
 * Lets Moxy find and fill the presenter field of FavoriteFragment. getPresenterFields returns one
 * field description. Its providePresenter asks the fragment's createPresenter for a new instance,
 * and its bind writes it into the overriding presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.FavoriteFragmentPresenter

class `FavoriteFragment$$PresentersBinder` : PresenterBinder<FavoriteFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FavoriteFragment>> {
        val presenterFields: MutableList<PresenterField<in FavoriteFragment>> =
            ArrayList<PresenterField<in FavoriteFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    /**
     * Describes the field named presenter, with a null tag and the type FavoriteFragmentPresenter.
     */
    inner class PresenterFieldBinding() : PresenterField<FavoriteFragment>(
        "presenter", null, FavoriteFragmentPresenter::class.java
    ) {

        override fun bind(target: FavoriteFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another type.
            target.presenter = presenter as FavoriteFragmentPresenter
        }

        override fun providePresenter(delegateTarget: FavoriteFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
