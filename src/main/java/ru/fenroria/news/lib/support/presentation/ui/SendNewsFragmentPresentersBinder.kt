/*
 * Lets Moxy create and attach SendNewsFragment's presenter. getPresenterFields returns a single
 * binding: its providePresenter builds the presenter through the fragment's createPresenter, and
 * its bind casts the result and stores it in the fragment's presenter property.
 */
package ru.fenroria.news.lib.support.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.support.presentation.presenter.SendNewsFragmentPresenter

class `SendNewsFragment$$PresentersBinder` : PresenterBinder<SendNewsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SendNewsFragment>> {
        val list = ArrayList<PresenterField<in SendNewsFragment>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<SendNewsFragment>(
        "presenter", null,
        SendNewsFragmentPresenter::class.java
    ) {

        override fun bind(target: SendNewsFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class passed to PresenterField above.
            target.presenter = presenter as SendNewsFragmentPresenter
        }

        override fun providePresenter(delegateTarget: SendNewsFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
