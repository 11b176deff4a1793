/*
 * Gives Moxy the one presenter field of CommentComplainFragment. Moxy gets the instance through
 * providePresenter, which defers to the fragment's createPresenter, and then calls bind to store
 * it in the fragment's presenter property.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.comments.presentation.presenter.CommentComplainFragmentPresenter

/**
 * Moxy binder for CommentComplainFragment (what Moxy's processor would generate).
 */
class `CommentComplainFragment$$PresentersBinder` : PresenterBinder<CommentComplainFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CommentComplainFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<CommentComplainFragment>("presenter", null, CommentComplainFragmentPresenter::class.java) {
        override fun bind(fragment: CommentComplainFragment, presenter: MvpPresenter<*>) {
            // The cast only holds while the fragment's createPresenter yields a
            // CommentComplainFragmentPresenter; any other presenter type throws ClassCastException
            // here.
            fragment.presenter = presenter as CommentComplainFragmentPresenter
        }

        override fun providePresenter(fragment: CommentComplainFragment): MvpPresenter<*> = fragment.createPresenter()
    }
}
