/*
 * Moxy binding for CommentListFragment's single presenter. getPresenterFields returns one
 * PresenterFieldBinding. Its providePresenter lets the fragment build the presenter, and its bind
 * stores the result in fragment.presenter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.CommentListFragmentPresenter

/**
 * Moxy binder for CommentListFragment (what Moxy's processor would generate).
 */
class `CommentListFragment$$PresentersBinder` : PresenterBinder<CommentListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CommentListFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<CommentListFragment>("presenter", null, CommentListFragmentPresenter::class.java) {
        override fun bind(fragment: CommentListFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter coming from providePresenter below.
            fragment.presenter = presenter as CommentListFragmentPresenter
        }

        override fun providePresenter(fragment: CommentListFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
