/*
 * Supplies a bottom sheet offering buy and sell trade types under a localized title, and forwards
 * the chosen type to the filter controller.
 */
package unnamed

import android.content.Context
import ru.fenroria.news.lib.exchange.R

class TradeTypeSheet(private val filterController: FilterController) :
    BottomSheetDataProvider {

    override fun items(): List<Any> = listOf(
        TradeTypeItem(TradeType.BUY),
        TradeTypeItem(TradeType.SELL)
    )

    override fun title(context: Context): String =
        context.getString(R.string.bottom_sheet_trade_title)

    override fun onSelect(data: Any) {
        // data must be a String naming a TradeType constant, or valueOf throws.
        filterController.selectTradeType(TradeType.valueOf(data as String))
    }
}
