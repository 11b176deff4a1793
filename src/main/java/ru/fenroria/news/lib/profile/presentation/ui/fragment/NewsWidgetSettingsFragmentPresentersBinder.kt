/*
 * Tells Moxy how to fill NewsWidgetSettingsFragment's single presenter field: the returned list
 * holds one PresenterField named "presenter" with no tag. Its providePresenter passes the job to
 * the fragment's own providePresenter, and bind stores the resulting presenter in the fragment's
 * lateinit field.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import ru.fenroria.news.lib.profile.presentation.presenter.NewsWidgetSettingsFragmentPresenter

class `NewsWidgetSettingsFragment$$PresentersBinder` :
    moxy.PresenterBinder<NewsWidgetSettingsFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in NewsWidgetSettingsFragment>> {
        // The capacity of 1 matches the single presenter field.
        val presenters = ArrayList<moxy.presenter.PresenterField<in NewsWidgetSettingsFragment>>(1)
        presenters.add(
            object : moxy.presenter.PresenterField<NewsWidgetSettingsFragment>(
                "presenter",
                null,
                NewsWidgetSettingsFragmentPresenter::class.java
            ) {
                override fun bind(`object`: NewsWidgetSettingsFragment, presenter: moxy.MvpPresenter<*>) {
                    // The cast throws if Moxy hands over a presenter of another class.
                    `object`.presenter = presenter as NewsWidgetSettingsFragmentPresenter
                }

                override fun providePresenter(delegateTag: NewsWidgetSettingsFragment): moxy.MvpPresenter<*> {
                    return delegateTag.providePresenter()
                }
            }
        )
        return presenters
    }
}
