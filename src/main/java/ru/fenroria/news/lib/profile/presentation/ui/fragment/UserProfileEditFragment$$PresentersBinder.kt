/*
 * Moxy binding for UserProfileEditFragment. A private PresenterFieldBinding builds the presenter
 * through the fragment's providePresenter and stores it in target.presenter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.UserProfileEditFragmentPresenter

/** Moxy binder for UserProfileEditFragment: one presenter, made by the fragment. */
class `UserProfileEditFragment$$PresentersBinder` : PresenterBinder<UserProfileEditFragment>() {

    override fun getPresenterFields(): List<PresenterField<in UserProfileEditFragment>> = listOf(PresenterFieldBinding())

    private class PresenterFieldBinding :
        PresenterField<UserProfileEditFragment>("presenter", null, UserProfileEditFragmentPresenter::class.java) {
        override fun bind(target: UserProfileEditFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserProfileEditFragmentPresenter
        }

        // The fragment's factory needs router and profileFacade, which its onCreate injects before
        // super.onCreate.
        override fun providePresenter(target: UserProfileEditFragment): MvpPresenter<*> = target.providePresenter()
    }
}
