/*
 * Adds the offline-label calls to the list view contract, where the interface-level
 * AddToEndSingleStrategy keeps only the latest call of each for replay.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NewsListFragmentView : ListFragmentView {
    fun showOfflineLabel(visible: Boolean)
    fun onOfflineLabelShown(offlineLabelShown: Boolean)
}
