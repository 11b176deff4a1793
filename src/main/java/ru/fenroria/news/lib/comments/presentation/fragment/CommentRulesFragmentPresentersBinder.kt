/*
 * Lists CommentRulesFragment's single presenter field for Moxy. The fragment's createPresenter
 * makes the instance through providePresenter, and bind assigns that instance to the fragment's
 * presenter property.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.comments.presentation.presenter.CommentRulesFragmentPresenter

/**
 * Moxy binder for CommentRulesFragment (what Moxy's processor would generate).
 */
class `CommentRulesFragment$$PresentersBinder` : PresenterBinder<CommentRulesFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CommentRulesFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<CommentRulesFragment>("presenter", null, CommentRulesFragmentPresenter::class.java) {
        override fun bind(fragment: CommentRulesFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the instance comes from this field's providePresenter; a
            // createPresenter of another type makes it throw ClassCastException.
            fragment.presenter = presenter as CommentRulesFragmentPresenter
        }

        override fun providePresenter(fragment: CommentRulesFragment): MvpPresenter<*> = fragment.createPresenter()
    }
}
