/*
 * Lets Moxy create and attach RulesFragment's presenter. The single field "presenter" has type
 * RulesFragmentPresenter. providePresenter calls the fragment's createPresenter, and bind casts
 * the held instance and assigns it to the fragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.authorization.presentation.presenter.RulesFragmentPresenter

/**
 * Moxy binder for RulesFragment (what Moxy's processor would generate).
 */
class `RulesFragment$$PresentersBinder` : PresenterBinder<RulesFragment>() {

    override fun getPresenterFields(): List<PresenterField<in RulesFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<RulesFragment>("presenter", null, RulesFragmentPresenter::class.java) {
        override fun bind(fragment: RulesFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type would throw ClassCastException here.
            fragment.presenter = presenter as RulesFragmentPresenter
        }

        override fun providePresenter(fragment: RulesFragment): MvpPresenter<*> = fragment.createPresenter()
    }
}
