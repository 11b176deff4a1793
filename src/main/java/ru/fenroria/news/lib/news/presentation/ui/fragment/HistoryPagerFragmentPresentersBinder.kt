/*
 * Tells Moxy which presenter field HistoryPagerFragment has and how to fill it. getPresenterFields
 * returns one binding for the field tagged "presenter". That binding's providePresenter asks the
 * fragment's createPresenter for a new instance, and its bind stores the instance back into the
 * fragment.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.HistoryPagerFragmentPresenter

class `HistoryPagerFragment$$PresentersBinder` :
    PresenterBinder<HistoryPagerFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<in HistoryPagerFragment>> {
        val presenters: MutableList<PresenterField<in HistoryPagerFragment>> =
            ArrayList<PresenterField<in HistoryPagerFragment>>(1)
        presenters.add(PresenterFieldBinding())

        return presenters
    }

    inner class PresenterFieldBinding :
        PresenterField<HistoryPagerFragment>(
            "presenter",
            null,
            HistoryPagerFragmentPresenter::class.java
        ) {
        public override fun bind(
            target: HistoryPagerFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if it is handed a presenter of any other type.
            target.presenter = presenter as HistoryPagerFragmentPresenter
        }

        public override fun providePresenter(delegated: HistoryPagerFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
