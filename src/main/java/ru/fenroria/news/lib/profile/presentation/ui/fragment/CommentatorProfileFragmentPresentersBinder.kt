/*
 * Tells Moxy how to fill CommentatorProfileFragment's single presenter field: the returned list
 * holds one PresenterField named "presenter" with no tag. Its providePresenter passes the job to
 * the fragment's own providePresenter, and bind writes the resulting presenter into the fragment's
 * lateinit field.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import ru.fenroria.news.lib.profile.presentation.presenter.CommentatorProfileFragmentPresenter

class `CommentatorProfileFragment$$PresentersBinder` : moxy.PresenterBinder<CommentatorProfileFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in CommentatorProfileFragment>> {
        // The capacity of 1 matches the single presenter field.
        val presenters = ArrayList<moxy.presenter.PresenterField<in CommentatorProfileFragment>>(1)
        presenters.add(
            object : moxy.presenter.PresenterField<CommentatorProfileFragment>(
                "presenter",
                null,
                CommentatorProfileFragmentPresenter::class.java
            ) {
                override fun bind(`object`: CommentatorProfileFragment, presenter: moxy.MvpPresenter<*>) {
                    // The cast throws if Moxy hands over a presenter of another class.
                    `object`.presenter = presenter as CommentatorProfileFragmentPresenter
                }

                override fun providePresenter(delegateTag: CommentatorProfileFragment): moxy.MvpPresenter<*> {
                    return delegateTag.providePresenter()
                }
            }
        )
        return presenters
    }
}
