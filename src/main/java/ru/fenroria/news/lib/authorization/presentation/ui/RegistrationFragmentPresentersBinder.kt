/*
 * Tells Moxy how to fill RegistrationFragment.presenter: it lists that single field and, for it,
 * builds the presenter through the fragment's createPresenter and assigns the result back to the
 * fragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.authorization.presentation.presenter.RegistrationFragmentPresenter

class `RegistrationFragment$$PresentersBinder` : PresenterBinder<RegistrationFragment>() {

    override fun getPresenterFields() : List<PresenterField<in RegistrationFragment>> {
        val list = ArrayList<PresenterField<in RegistrationFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    /**
     * Binds the fragment property named presenter, typed as RegistrationFragmentPresenter.
     */
    inner class PresenterFieldBinding : PresenterField<RegistrationFragment>("presenter", null, RegistrationFragmentPresenter::class.java) {
        override fun bind(fragment: RegistrationFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as RegistrationFragmentPresenter
        }

        /**
         * Delegates to createPresenter so the presenter receives the router and the injected
         * interactors.
         */
        override fun providePresenter(fragment: RegistrationFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }
    }
}
