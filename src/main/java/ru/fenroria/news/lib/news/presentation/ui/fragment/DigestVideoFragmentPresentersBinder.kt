/*
 * Lets Moxy find and fill the presenter field of DigestVideoFragment. getPresenterFields returns a
 * single field description. Its providePresenter hands creation to the fragment's createPresenter,
 * and its bind stores the result in the fragment's presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.DigestVideoFragmentPresenter

class `DigestVideoFragment$$PresentersBinder` : PresenterBinder<DigestVideoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DigestVideoFragment>> {
        val presenterFields: MutableList<PresenterField<in DigestVideoFragment>> =
            ArrayList<PresenterField<in DigestVideoFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    /**
     * Describes the field named presenter, with a null tag and the type
     * DigestVideoFragmentPresenter.
     */
    inner class PresenterFieldBinding() : PresenterField<DigestVideoFragment>(
        "presenter", null, DigestVideoFragmentPresenter::class.java
    ) {

        override fun bind(target: DigestVideoFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another type.
            target.presenter = presenter as DigestVideoFragmentPresenter
        }

        override fun providePresenter(delegateTarget: DigestVideoFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }
    }
}
