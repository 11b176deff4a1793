/*
 * Connects VideoFragment to Moxy through one presenter field. Moxy asks the fragment to build the
 * presenter through providePresenter, and then bind writes that instance into the fragment's
 * presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.VideoFragmentPresenter

/** Binds VideoFragment's `presenter` (Moxy finds this class by the name `VideoFragment$$PresentersBinder`). */
class `VideoFragment$$PresentersBinder` : PresenterBinder<VideoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in VideoFragment>> =
        listOf(object : PresenterField<VideoFragment>("presenter", null, VideoFragmentPresenter::class.java) {
            override fun bind(target: VideoFragment, presenter: MvpPresenter<*>) {
                // The cast expects the presenter built by providePresenter below; a presenter of
                // any other type would throw here.
                target.presenter = presenter as VideoFragmentPresenter
            }

            override fun providePresenter(delegated: VideoFragment): MvpPresenter<*> = delegated.providePresenter()
        })
}
