/*
 * Connects Moxy to CityListFragment's presenter field: it lists one PresenterField for the field
 * named "presenter" with a null tag. Moxy assigns the presenter through bind and builds it through
 * the fragment's providePresenter.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.fenroria.news.lib.weather.presentation.presenter.CityListFragmentPresenter

class `CityListFragment$$PresentersBinder` : PresenterBinder<CityListFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<in CityListFragment>> {
		val presenters = ArrayList<PresenterField<in CityListFragment>>(1)
		presenters.add(PresenterFieldBinding())
		return presenters
	}

	inner class PresenterFieldBinding : PresenterField<CityListFragment>(
			"presenter",
			null,
			CityListFragmentPresenter::class.java
	) {
		override fun bind(target: CityListFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as CityListFragmentPresenter
		}

		override fun providePresenter(delegateProvider: CityListFragment): MvpPresenter<*> {
			return delegateProvider.providePresenter()
		}
	}
}
