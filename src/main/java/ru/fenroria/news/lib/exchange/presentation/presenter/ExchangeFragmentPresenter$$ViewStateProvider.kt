/*
 * Gives Moxy the view state for ExchangeFragmentPresenter. Each getViewState call returns a new
 * ExchangeFragmentView$$State.
 */
package ru.fenroria.news.lib.exchange.presentation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.exchange.presentation.view.`ExchangeFragmentView$$State`

open class `ExchangeFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `ExchangeFragmentView$$State`()
	}
}
