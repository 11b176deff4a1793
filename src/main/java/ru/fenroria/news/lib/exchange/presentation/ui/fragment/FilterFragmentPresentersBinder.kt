/*
 * Connects FilterFragment's presenter property to Moxy. getPresenterFields gives Moxy one field
 * description tagged "presenter", Moxy builds the presenter through the fragment's
 * providePresenter, and bind writes it back into the fragment.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.exchange.presentation.presenter.FilterFragmentPresenter

class `FilterFragment$$PresentersBinder` : PresenterBinder<FilterFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FilterFragment>> {

        val list = mutableListOf<PresenterField<in FilterFragment>>()
        list.add(PresenterFieldBinding())

        return list
    }

    inner class PresenterFieldBinding : PresenterField<FilterFragment>(
        "presenter",
        null,
        FilterFragmentPresenter::class.java) {

        override fun bind(target: FilterFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as FilterFragmentPresenter
        }

        override fun providePresenter(target: FilterFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
