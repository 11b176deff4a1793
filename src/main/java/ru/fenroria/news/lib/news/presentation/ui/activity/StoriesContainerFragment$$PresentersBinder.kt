/*
 * Gives Moxy the stories container's single presenter field. Moxy gets the instance from the
 * fragment's createPresenter and writes it into target.presenter.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.StoriesContainerFragmentPresenter

/** The binder Moxy looks up by the stories container's name: its one presenter, made by createPresenter. */
class `StoriesContainerFragment$$PresentersBinder` : PresenterBinder<StoriesContainerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StoriesContainerFragment>> =
        mutableListOf(PresenterFieldImpl())

    private class PresenterFieldImpl :
        PresenterField<StoriesContainerFragment>("presenter", null, StoriesContainerFragmentPresenter::class.java) {
        override fun bind(target: StoriesContainerFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class given to the field above.
            target.presenter = presenter as StoriesContainerFragmentPresenter
        }

        // createPresenter reads the injected interactor, so this must run after the fragment's
        // injection.
        override fun providePresenter(target: StoriesContainerFragment): MvpPresenter<*> = target.createPresenter()
    }
}
