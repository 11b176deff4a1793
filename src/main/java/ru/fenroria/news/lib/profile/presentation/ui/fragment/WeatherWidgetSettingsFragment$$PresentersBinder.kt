/*
 * Declares WeatherWidgetSettingsFragment's only presenter field for Moxy. An anonymous
 * PresenterField builds the presenter through the fragment's createPresenter, and bind stores it
 * in target.presenter. Each call returns a new mutable one-element list.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.WeatherWidgetSettingsFragmentPresenter

/** Moxy's binder of WeatherWidgetSettingsFragment's presenter field (made by createPresenter). */
class `WeatherWidgetSettingsFragment$$PresentersBinder` : PresenterBinder<WeatherWidgetSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WeatherWidgetSettingsFragment>> =
        mutableListOf(object : PresenterField<WeatherWidgetSettingsFragment>(
            "presenter", null, WeatherWidgetSettingsFragmentPresenter::class.java) {
            override fun bind(target: WeatherWidgetSettingsFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as WeatherWidgetSettingsFragmentPresenter
            }

            // Creating the presenter is left to the fragment and its createPresenter, not to a
            // providePresenter method.
            override fun providePresenter(target: WeatherWidgetSettingsFragment): MvpPresenter<*> = target.createPresenter()
        })
}
