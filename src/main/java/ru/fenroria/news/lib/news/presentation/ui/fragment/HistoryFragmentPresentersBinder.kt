/*
 * Lets Moxy create and attach HistoryFragment's presenter. The single field tagged "presenter" is
 * produced by the fragment's createPresenter and then assigned by bind to the fragment's
 * overridden presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.HistoryFragmentPresenter

class `HistoryFragment$$PresentersBinder` : PresenterBinder<HistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in HistoryFragment>> {
        val result = ArrayList<PresenterField<in HistoryFragment>>(1)
        result.add(PresenterBinding())
        return result
    }

    inner class PresenterBinding : PresenterField<HistoryFragment>(
            "presenter",
            null,
            HistoryFragmentPresenter::class.java) {

        override fun bind(target: HistoryFragment, presenter: MvpPresenter<*>) {
            // The cast matches what providePresenter returns. Any other presenter type would throw
            // ClassCastException.
            target.presenter = presenter as HistoryFragmentPresenter
        }

        override fun providePresenter(delegateTag: HistoryFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }
}
