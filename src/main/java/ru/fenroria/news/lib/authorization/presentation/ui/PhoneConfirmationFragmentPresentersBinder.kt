/*
 * Supplies Moxy with PhoneConfirmationFragment's single presenter field, "presenter", of type
 * PhoneConfirmationFragmentPresenter. A new instance comes from the fragment's createPresenter
 * through providePresenter. bind then assigns whichever instance Moxy keeps to the fragment's
 * property.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.PhoneConfirmationFragmentPresenter

/**
 * Moxy binder for PhoneConfirmationFragment (what Moxy's processor would generate).
 */
class `PhoneConfirmationFragment$$PresentersBinder` : PresenterBinder<PhoneConfirmationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PhoneConfirmationFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<PhoneConfirmationFragment>("presenter", null, PhoneConfirmationFragmentPresenter::class.java) {
        override fun bind(fragment: PhoneConfirmationFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException for any other presenter type.
            fragment.presenter = presenter as PhoneConfirmationFragmentPresenter
        }

        override fun providePresenter(fragment: PhoneConfirmationFragment): MvpPresenter<*> = fragment.createPresenter()
    }
}
