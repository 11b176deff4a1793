/*
 * Supplies Moxy with the single presenter field of UserCommentsFragment, tagged "presenter" and
 * with no presenter id. Moxy creates the presenter through providePresenter, which defers to the
 * fragment's createPresenter and so to the app component and the injected facades. It then stores
 * the presenter in the fragment with bind.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.UserCommentsFragmentPresenter

class `UserCommentsFragment$$PresentersBinder` : PresenterBinder<UserCommentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in UserCommentsFragment>> = arrayListOf(
                UserCommentsFragmentPresenterBinding()
            )

    inner class UserCommentsFragmentPresenterBinding : PresenterField<UserCommentsFragment>(
            "presenter",
            null, UserCommentsFragmentPresenter::class.java
    ) {

        override fun bind(target: UserCommentsFragment, presenter: MvpPresenter<*>): Unit {
            target.presenter = presenter as UserCommentsFragmentPresenter
        }

        override fun providePresenter(delegateTarget: UserCommentsFragment): MvpPresenter<*> = delegateTarget.createPresenter()

    }

}
