/*
 * Tells Moxy how to fill the presenter field of NotificationsFragment with one PresenterField,
 * tagged "presenter", with no presenter id and the presenter class. Moxy obtains the presenter
 * through providePresenter, which calls the fragment's createPresenter, and then stores it in the
 * fragment with bind.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.NotificationsFragmentPresenter

class `NotificationsFragment$$PresentersBinder` : PresenterBinder<NotificationsFragment>() {

    /**
     * The fragment has one presenter field, so the list holds one entry.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in NotificationsFragment>> = arrayListOf(
        NotificationsFragmentPresenterBinding()
    )

    inner class NotificationsFragmentPresenterBinding : PresenterField<NotificationsFragment>(
        "presenter",
        null, NotificationsFragmentPresenter::class.java
    ) {

        override fun bind(target: NotificationsFragment, presenter: MvpPresenter<*>): Unit {
            target.presenter = presenter as NotificationsFragmentPresenter
        }

        override fun providePresenter(delegateTarget: NotificationsFragment): MvpPresenter<*> = delegateTarget.createPresenter()

    }

}
