/*
 * Tells Moxy how to fill ExchangeFragment's presenter field. It declares one PresenterField named
 * presenter with a null tag. providePresenter asks the fragment's createPresenter for a new
 * instance, and bind casts the result and assigns it to the field.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.exchange.presentation.presenter.ExchangeFragmentPresenter

class `ExchangeFragment$$PresentersBinder` : PresenterBinder<ExchangeFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ExchangeFragment>> {
        val presenterBinders = ArrayList<PresenterField<in ExchangeFragment>>(1)

        val presenterBinder =
            object : PresenterField<ExchangeFragment>(
                "presenter",
                null,
                ExchangeFragmentPresenter::class.java
            ) {
                public override fun bind(
                    target: ExchangeFragment,
                    presenter: MvpPresenter<*>
                ) {
                    // The cast assumes that the presenter Moxy hands back is the one
                    // providePresenter built.
                    target.presenter = presenter as ExchangeFragmentPresenter
                }

                public override fun providePresenter(delegated: ExchangeFragment): MvpPresenter<*> {
                    return delegated.createPresenter()
                }

            }
        presenterBinders.add(presenterBinder)
        return presenterBinders
    }
}
