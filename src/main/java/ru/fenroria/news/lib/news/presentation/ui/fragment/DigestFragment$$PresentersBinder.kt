/*
 * Gives Moxy DigestFragment's single presenter field. Moxy asks for the instance through the
 * fragment's createPresenter and writes it into target.presenter.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.DigestFragmentPresenter

/** Binds DigestFragment's presenter field; the presenter comes from the fragment's createPresenter. */
class `DigestFragment$$PresentersBinder` : PresenterBinder<DigestFragment>() {

    override fun getPresenterFields(): List<PresenterField<in DigestFragment>> =
        listOf(object : PresenterField<DigestFragment>("presenter", null, DigestFragmentPresenter::class.java) {
            override fun bind(target: DigestFragment, presenter: MvpPresenter<*>) {
                // The cast matches the presenter class given to the field.
                target.presenter = presenter as DigestFragmentPresenter
            }

            // The presenter is built by the fragment itself, so whatever createPresenter needs
            // must be ready before Moxy calls this.
            override fun providePresenter(delegated: DigestFragment): MvpPresenter<*> = delegated.createPresenter()
        })
}
