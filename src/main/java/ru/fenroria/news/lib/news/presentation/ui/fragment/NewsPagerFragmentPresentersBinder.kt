/*
 * Tells Moxy how to fill NewsPagerFragment's presenter field. getPresenterFields returns a single
 * binding tagged "presenter", whose providePresenter delegates to the fragment's createPresenter
 * and whose bind writes the created instance into the field.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.NewsPagerFragmentPresenter

class `NewsPagerFragment$$PresentersBinder` :
    PresenterBinder<NewsPagerFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<in NewsPagerFragment>> {
        val presenters: MutableList<PresenterField<in NewsPagerFragment>> =
            ArrayList<PresenterField<in NewsPagerFragment>>(1)
        presenters.add(PresenterFieldBinding())

        return presenters
    }

    inner class PresenterFieldBinding :
        PresenterField<NewsPagerFragment>(
            "presenter",
            null,
            NewsPagerFragmentPresenter::class.java
        ) {
        public override fun bind(target: NewsPagerFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if it is handed a presenter of any other type.
            target.presenter = presenter as NewsPagerFragmentPresenter
        }

        public override fun providePresenter(delegated: NewsPagerFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
