/*
 * Binds the fragment's presenter for the Moxy library: it lists one presenter field, which gets
 * its presenter from the fragment's providePresenter method and writes the result into the
 * fragment's presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.DigestPhotoFragmentPresenter

class `DigestPhotoFragment$$PresentersBinder` : PresenterBinder<DigestPhotoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DigestPhotoFragment>> {
        val presenterFields = ArrayList<PresenterField<in DigestPhotoFragment>>(1)

        presenterFields.add(PresenterFieldBinding())

        return presenterFields
    }

    inner class PresenterFieldBinding : PresenterField<DigestPhotoFragment>(
        "presenter", null, DigestPhotoFragmentPresenter::class.java
    ) {
        override fun bind(target: DigestPhotoFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with DigestPhotoFragmentPresenter as
            // its presenter class.
            target.presenter = presenter as DigestPhotoFragmentPresenter
        }

        override fun providePresenter(delegateTarget: DigestPhotoFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
