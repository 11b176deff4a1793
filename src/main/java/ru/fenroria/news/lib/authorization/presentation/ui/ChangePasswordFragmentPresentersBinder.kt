/*
 * Tells Moxy how to supply ChangePasswordFragment's presenter. The one listed field, "presenter",
 * is typed ChangePasswordFragmentPresenter. providePresenter asks the fragment's createPresenter
 * for a new instance, and bind writes the instance Moxy holds back into the fragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.ChangePasswordFragmentPresenter

/**
 * Moxy binder for ChangePasswordFragment (what Moxy's processor would generate).
 */
class `ChangePasswordFragment$$PresentersBinder` : PresenterBinder<ChangePasswordFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ChangePasswordFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<ChangePasswordFragment>("presenter", null, ChangePasswordFragmentPresenter::class.java) {
        override fun bind(fragment: ChangePasswordFragment, presenter: MvpPresenter<*>) {
            // Casts the generic presenter; any other type would throw ClassCastException here.
            fragment.presenter = presenter as ChangePasswordFragmentPresenter
        }

        override fun providePresenter(fragment: ChangePasswordFragment): MvpPresenter<*> = fragment.createPresenter()
    }
}
