/*
 * Tells Moxy how to fill StoriesFragment's presenter field: the one PresenterField it returns
 * creates the presenter through the fragment's createPresenter and writes it into the fragment's
 * lateinit presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.StoriesFragmentPresenter

class StoriesFragmentPresentersBinder : PresenterBinder<StoriesFragment>() {
    override fun getPresenterFields(): List<PresenterField<in StoriesFragment>> {
        val result = ArrayList<PresenterField<in StoriesFragment>>(1)
        result.add(StoriesFragmentPresenterField())
        return result
    }

    inner class StoriesFragmentPresenterField : PresenterField<StoriesFragment>("presenter", null, StoriesFragmentPresenter::class.java) {
        override fun bind(target: StoriesFragment, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as StoriesFragmentPresenter)
        }

        override fun providePresenter(objectTarget: StoriesFragment): MvpPresenter<*> {
            return objectTarget.createPresenter()
        }
    }
}
