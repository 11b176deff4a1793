/*
 * Tells Moxy how to fill AnswerCommentFragment's presenter field: getPresenterFields lists the one
 * field, providePresenter asks the fragment to build the presenter, and bind then writes the
 * instance Moxy holds into the fragment.
 */
package ru.fenroria.news.lib.comments.presentation.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.comments.presentation.presenter.AnswerCommentFragmentPresenter

/**
 * Moxy binder for AnswerCommentFragment (what Moxy's processor would generate).
 */
class `AnswerCommentFragment$$PresentersBinder` : PresenterBinder<AnswerCommentFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AnswerCommentFragment>> = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding :
        PresenterField<AnswerCommentFragment>("presenter", null, AnswerCommentFragmentPresenter::class.java) {
        override fun bind(fragment: AnswerCommentFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy handing back the presenter that providePresenter created for
            // this field, so it throws ClassCastException if createPresenter yields another type.
            fragment.presenter = presenter as AnswerCommentFragmentPresenter
        }

        override fun providePresenter(fragment: AnswerCommentFragment): MvpPresenter<*> = fragment.createPresenter()
    }
}
