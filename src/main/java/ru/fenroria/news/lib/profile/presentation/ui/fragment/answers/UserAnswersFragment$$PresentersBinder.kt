/*
 * Moxy binding for UserAnswersFragment. UserAnswersPresenter is in the same package, so no import
 * is needed. A private PresenterFieldBinding builds and assigns the presenter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** Moxy binder for UserAnswersFragment: one presenter, made by the fragment's createPresenter. */
class `UserAnswersFragment$$PresentersBinder` : PresenterBinder<UserAnswersFragment>() {

    override fun getPresenterFields(): List<PresenterField<in UserAnswersFragment>> = listOf(PresenterFieldBinding())

    private class PresenterFieldBinding :
        PresenterField<UserAnswersFragment>("presenter", null, UserAnswersPresenter::class.java) {
        override fun bind(target: UserAnswersFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as UserAnswersPresenter
        }

        // The result is cast back to UserAnswersPresenter in bind above.
        override fun providePresenter(target: UserAnswersFragment): MvpPresenter<*> = target.createPresenter()
    }
}
