/*
 * Supplies Moxy with SendMistakeFragment's single presenter field. Moxy asks providePresenter for
 * an instance and then hands it to bind, which stores it in the fragment.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.SendMistakeFragmentPresenter

/** Binds SendMistakeFragment's presenter field; the presenter comes from the fragment's createPresenter. */
class `SendMistakeFragment$$PresentersBinder` : PresenterBinder<SendMistakeFragment>() {

    /**
     * The list has one field, named after the fragment's presenter property and typed as
     * SendMistakeFragmentPresenter.
     */
    override fun getPresenterFields(): List<PresenterField<in SendMistakeFragment>> =
        listOf(object : PresenterField<SendMistakeFragment>("presenter", null, SendMistakeFragmentPresenter::class.java) {
            override fun bind(target: SendMistakeFragment, presenter: MvpPresenter<*>) {
                // The cast holds because providePresenter below always returns a
                // SendMistakeFragmentPresenter.
                target.presenter = presenter as SendMistakeFragmentPresenter
            }

            // Creation is left to the fragment, which needs its injected checker before Moxy calls
            // this.
            override fun providePresenter(delegated: SendMistakeFragment): MvpPresenter<*> = delegated.createPresenter()
        })
}
