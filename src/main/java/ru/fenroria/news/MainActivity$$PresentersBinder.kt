/*
 * Lets Moxy inject MainActivity's presenter field. getPresenterFields lists a single binding. Its
 * providePresenter asks the activity to build a BottomNavigationPresenter, and its bind writes the
 * presenter Moxy keeps into target.presenter.
 */
package ru.fenroria.news

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.navigation.presentation.presentation.BottomNavigationPresenter

/** Tells Moxy that MainActivity's "presenter" field gets a BottomNavigationPresenter. */
open class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
        val presenters: MutableList<PresenterField<in MainActivity>> = ArrayList(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    open inner class PresenterFieldBinding :
        PresenterField<MainActivity>("presenter", null, BottomNavigationPresenter::class.java) {

        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the binding declares BottomNavigationPresenter as its
            // presenter class. A presenter of another type would throw ClassCastException.
            target.presenter = presenter as BottomNavigationPresenter
        }

        override fun providePresenter(target: MainActivity): MvpPresenter<*> = target.providePresenter()
    }
}
