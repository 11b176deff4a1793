/*
 * Moxy binding for UserDetailsParentFragment's presenter. A single PresenterFieldBinding asks the
 * fragment to build the presenter and then assigns it back to target.presenter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.UserDetailsParentFragmentPresenter

/** Moxy binder for UserDetailsParentFragment: one presenter, made by the fragment. */
class `UserDetailsParentFragment$$PresentersBinder` : PresenterBinder<UserDetailsParentFragment>() {

    override fun getPresenterFields(): List<PresenterField<in UserDetailsParentFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<UserDetailsParentFragment>("presenter", null, UserDetailsParentFragmentPresenter::class.java) {
        override fun bind(target: UserDetailsParentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserDetailsParentFragmentPresenter
        }

        // The fragment's factory reads tabRouter, so injection must already have run.
        // UserDetailsParentFragment.onCreate therefore injects before calling super.onCreate.
        override fun providePresenter(target: UserDetailsParentFragment): MvpPresenter<*> = target.providePresenter()
    }
}
