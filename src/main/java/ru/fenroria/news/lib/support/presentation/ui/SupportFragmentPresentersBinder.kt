/*
 * Lets Moxy create and attach SupportFragment's presenter: the one binding it returns builds the
 * presenter by calling the fragment's createPresenter, then in bind casts it and assigns it to the
 * fragment's presenter property.
 */
package ru.fenroria.news.lib.support.presentation.ui

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.support.presentation.presenter.SupportFragmentPresenter

class `SupportFragment$$PresentersBinder` : PresenterBinder<SupportFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SupportFragment>> {
        // Sized for one entry because the fragment has a single @InjectPresenter field.
        val list = ArrayList<PresenterField<in SupportFragment>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<SupportFragment>(
        "presenter", null,
        SupportFragmentPresenter::class.java
    ) {

        override fun bind(target: SupportFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SupportFragmentPresenter
        }

        override fun providePresenter(delegateTarget: SupportFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
