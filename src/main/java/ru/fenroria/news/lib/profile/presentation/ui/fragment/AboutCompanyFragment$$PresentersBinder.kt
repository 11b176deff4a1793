/*
 * Tells Moxy how to fill AboutCompanyFragment's one presenter field. The single binding targets
 * the property "presenter", builds the instance through the fragment's own createPresenter, and
 * casts the result back when assigning it.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.profile.presentation.presenter.AboutCompanyFragmentPresenter

open class `AboutCompanyFragment$$PresentersBinder` : PresenterBinder<AboutCompanyFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AboutCompanyFragment>> {
        // The capacity of 1 matches the one binding added.
        val presenters: MutableList<PresenterField<in AboutCompanyFragment>> = ArrayList(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    open inner class PresenterFieldBinding : PresenterField<AboutCompanyFragment>("presenter",
            null,
            AboutCompanyFragmentPresenter::class.java) {
        override fun bind(target: AboutCompanyFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AboutCompanyFragmentPresenter
        }

        override fun providePresenter(target: AboutCompanyFragment): MvpPresenter<*> {
            // Creation is delegated so the router and interactor injected into the fragment reach
            // the presenter.
            return target.createPresenter()
        }

    }

}
