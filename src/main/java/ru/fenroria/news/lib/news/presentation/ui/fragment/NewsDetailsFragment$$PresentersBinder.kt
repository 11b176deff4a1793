/*
 * Supplies Moxy with NewsDetailsFragment's single presenter field. Moxy asks providePresenter for
 * an instance and then hands that instance to bind, which stores it in the fragment.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.NewsDetailsFragmentPresenter

/** Binds NewsDetailsFragment's presenter field; the presenter comes from the fragment's createPresenter. */
class `NewsDetailsFragment$$PresentersBinder` : PresenterBinder<NewsDetailsFragment>() {

    /**
     * The list has one field, named after the fragment's presenter property and typed as
     * NewsDetailsFragmentPresenter.
     */
    override fun getPresenterFields(): List<PresenterField<in NewsDetailsFragment>> =
        listOf(object : PresenterField<NewsDetailsFragment>("presenter", null, NewsDetailsFragmentPresenter::class.java) {
            override fun bind(target: NewsDetailsFragment, presenter: MvpPresenter<*>) {
                // The cast holds because the presenter for this field comes from providePresenter
                // below, which always returns a NewsDetailsFragmentPresenter.
                target.presenter = presenter as NewsDetailsFragmentPresenter
            }

            // Creation is left to the fragment, so the fragment's injected fields must be set
            // before Moxy calls this.
            override fun providePresenter(delegated: NewsDetailsFragment): MvpPresenter<*> = delegated.createPresenter()
        })
}
