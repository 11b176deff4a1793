/*
 * Tells Moxy the fragment has one presenter field and how to fill it. Moxy obtains a presenter
 * through providePresenter, which calls the fragment's createPresenter, then hands it to bind,
 * which stores it in the fragment's presenter field.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.AboutTheAppFragmentPresenter

class `AboutTheAppFragment$$PresentersBinder` : PresenterBinder<AboutTheAppFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AboutTheAppFragment>> {
        val list = ArrayList<PresenterField<in AboutTheAppFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    // Binds the fragment's "presenter" field to the presenter Moxy provides
    inner class PresenterFieldBinding :
        PresenterField<AboutTheAppFragment>("presenter", null, AboutTheAppFragmentPresenter::class.java) {
       /**
        * The cast throws if Moxy passes a presenter of any other type.
        */
       override fun bind(target: AboutTheAppFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AboutTheAppFragmentPresenter
        }

        override fun providePresenter(target: AboutTheAppFragment): MvpPresenter<*> = target.createPresenter()
    }
}
