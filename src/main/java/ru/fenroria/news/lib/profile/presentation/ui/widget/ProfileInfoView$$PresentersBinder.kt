/*
 * Moxy presenter binder for ProfileInfoView. It declares one presenter field named "presenter".
 * The presenter is built by the view's own providePresenter(), and once the delegate has it, it is
 * written back into ProfileInfoView.presenter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.widget

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.profile.presentation.presenter.ProfileInfoViewPresenter

class `ProfileInfoView$$PresentersBinder` : PresenterBinder<ProfileInfoView>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ProfileInfoView>> {
        // The capacity of 1 matches the single @InjectPresenter field on the view.
        val presenters = ArrayList<PresenterField<in ProfileInfoView>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<ProfileInfoView>(
        "presenter", null, ProfileInfoViewPresenter::class.java
    ) {
        override fun bind(target: ProfileInfoView, presenter: MvpPresenter<*>) {
            // The cast assumes the delegate hands back what providePresenter created. Any other
            // presenter type would throw ClassCastException here.
            target.presenter = presenter as ProfileInfoViewPresenter
        }

        override fun providePresenter(target: ProfileInfoView): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
