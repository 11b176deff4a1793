/*
 * Tells Moxy how to fill NewsListFragment's presenter field. getPresenterFields returns one
 * binding tagged "presenter". That binding's providePresenter calls the fragment's
 * createPresenter, so the presenter receives the fragment's injected dependencies, and its bind
 * assigns the result back to the field.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.NewsListFragmentPresenter

class `NewsListFragment$$PresentersBinder` :
    PresenterBinder<NewsListFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<in NewsListFragment>> {
        val presenters: MutableList<PresenterField<in NewsListFragment>> =
            ArrayList<PresenterField<in NewsListFragment>>(1)
        presenters.add(PresenterFieldBinding())

        return presenters
    }

    inner class PresenterFieldBinding :
        PresenterField<NewsListFragment>(
            "presenter",
            null,
            NewsListFragmentPresenter::class.java
        ) {
        public override fun bind(
            target: NewsListFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if it is handed a presenter of any other type.
            target.presenter = presenter as NewsListFragmentPresenter
        }

        public override fun providePresenter(delegated: NewsListFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
