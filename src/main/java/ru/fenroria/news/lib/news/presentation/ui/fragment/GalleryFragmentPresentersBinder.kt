/*
 * Lets Moxy create and attach GalleryFragment's presenter. It exposes one field tagged
 * "presenter". providePresenter delegates to the fragment's createPresenter, and bind stores the
 * result in the fragment's presenter property.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.fenroria.news.lib.news.presentation.presenter.GalleryFragmentPresenter

class `GalleryFragment$$PresentersBinder` : PresenterBinder<GalleryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in GalleryFragment>> {
        val result = ArrayList<PresenterField<in GalleryFragment>>(1)
        result.add(PresenterBinding())
        return result
    }

    inner class PresenterBinding : PresenterField<GalleryFragment>(
            "presenter",
            null,
            GalleryFragmentPresenter::class.java) {

        override fun bind(target: GalleryFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type produced by providePresenter. Any other presenter type
            // would throw ClassCastException.
            target.presenter = presenter as GalleryFragmentPresenter
        }

        override fun providePresenter(delegateTag: GalleryFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }
}
