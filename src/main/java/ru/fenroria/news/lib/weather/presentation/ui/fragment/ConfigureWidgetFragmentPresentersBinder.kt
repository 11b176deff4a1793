/*
 * Connects the fragment's presenter property to Moxy. The single PresenterField, tagged
 * "presenter", builds the presenter by calling the fragment's createPresenter and then assigns the
 * instance back to the fragment's field.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.weather.presentation.presenter.ConfigureWidgetFragmentPresenter

class `ConfigureWidgetFragment$$PresentersBinder` : PresenterBinder<ConfigureWidgetFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConfigureWidgetFragment>> =
        mutableListOf<PresenterField<in ConfigureWidgetFragment>>(PresenterBinding())

    inner class PresenterBinding : PresenterField<ConfigureWidgetFragment>(
        "presenter", // tag
        null,
        ConfigureWidgetFragmentPresenter::class.java // Class of presenter
    ) {

        override fun bind(target: ConfigureWidgetFragment, presenter: MvpPresenter<*>) {
            // The cast fails with a ClassCastException if Moxy hands over a presenter of any other
            // class.
            target.presenter = presenter as ConfigureWidgetFragmentPresenter
        }

        override fun providePresenter(delegateTarget: ConfigureWidgetFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
