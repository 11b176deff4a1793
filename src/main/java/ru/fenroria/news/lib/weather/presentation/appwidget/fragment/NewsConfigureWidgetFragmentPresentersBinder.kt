/*
 * Links the fragment's presenter field to Moxy with one presenter field named "presenter", whose
 * class names the presenter type. Moxy obtains the instance through the fragment's
 * providePresenter and then writes it back into the fragment.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NewsConfigureWidgetFragment$$PresentersBinder` : moxy.PresenterBinder<NewsConfigureWidgetFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NewsConfigureWidgetFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<NewsConfigureWidgetFragment>(
            "presenter"
            , null, ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragmentPresenter::class.java) {

        /**
         * The cast holds because providePresenter, the only source for this field, returns that
         * presenter class.
         */
        override fun bind(target: NewsConfigureWidgetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragmentPresenter
        }

        override fun providePresenter(delegateTarget: NewsConfigureWidgetFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
