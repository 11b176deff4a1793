/*
 * Gives Moxy the one presenter field of RestorePasswordFragment, named "presenter" and typed
 * RestorePasswordFragmentPresenter. providePresenter builds an instance through the fragment's
 * createPresenter. bind stores Moxy's instance in the fragment's lateinit property.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.RestorePasswordFragmentPresenter

/**
 * Moxy binder for RestorePasswordFragment (what Moxy's processor would generate).
 */
class `RestorePasswordFragment$$PresentersBinder` : PresenterBinder<RestorePasswordFragment>() {

    override fun getPresenterFields(): List<PresenterField<in RestorePasswordFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<RestorePasswordFragment>("presenter", null, RestorePasswordFragmentPresenter::class.java) {
        override fun bind(fragment: RestorePasswordFragment, presenter: MvpPresenter<*>) {
            // Casts to the concrete presenter; any other type throws ClassCastException.
            fragment.presenter = presenter as RestorePasswordFragmentPresenter
        }

        override fun providePresenter(fragment: RestorePasswordFragment): MvpPresenter<*> = fragment.createPresenter()
    }
}
