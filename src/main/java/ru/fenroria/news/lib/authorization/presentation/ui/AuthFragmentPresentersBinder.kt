/*
 * Lets Moxy fill AuthFragment's presenter property. getPresenterFields reports a single field
 * named "presenter" of type AuthFragmentPresenter. When Moxy needs a new instance it calls
 * providePresenter, which defers to the fragment's createPresenter, and bind then stores the
 * result in the fragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.AuthFragmentPresenter

/**
 * Moxy binder for AuthFragment (what Moxy's processor would generate): one presenter field,
 * created by the fragment's createPresenter.
 */
class `AuthFragment$$PresentersBinder` : PresenterBinder<AuthFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AuthFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<AuthFragment>("presenter", null, AuthFragmentPresenter::class.java) {
        override fun bind(fragment: AuthFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter type.
            fragment.presenter = presenter as AuthFragmentPresenter
        }

        override fun providePresenter(fragment: AuthFragment): MvpPresenter<*> = fragment.createPresenter()
    }
}
