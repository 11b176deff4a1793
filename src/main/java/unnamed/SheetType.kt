/*
 * Each sheet kind builds a BottomSheetLogic from three functions. One lists the rows, one makes
 * the title from the argument it is given, and one acts on the picked row. Every createLogic call
 * builds fresh helpers over the given FilterController.
 */
package unnamed

import android.content.Context
import ru.fenroria.news.lib.exchange.R
import unnamed.CityData as City

/**
 * The choices the filter screen opens in a bottom sheet, each with its list and what a pick does.
 */
enum class SheetType {
    TRADE_TYPE {
        // One TradeTypeSheet is built per call and shared by all three lambdas.
        override fun createLogic(filterController: FilterController): BottomSheetLogic {
            val sheet = TradeTypeSheet(filterController)
            return BottomSheetLogic.of({ sheet.items() }, { sheet.title(it) }, { sheet.onSelect(it) })
        }
    },
    CITY {
        override fun createLogic(filterController: FilterController): BottomSheetLogic {
            val delegate = CityFilterDelegate(filterController)
            // Null entries from the delegate are dropped before the sheet shows them.
            return BottomSheetLogic.of({ delegate.getItems().filterNotNull() }, { delegate.getTitle(it) }, { delegate.onItemSelected(it) })
        }
    },
    CURRENCIES {
        // The title comes from a string resource, and a pick toggles the currency in the
        // controller. A pick that is not a CurrencyItem would throw ClassCastException.
        override fun createLogic(filterController: FilterController): BottomSheetLogic =
            BottomSheetLogic.of(
                { filterController.currencies() },
                { it.getString(R.string.bottom_sheet_currencies_title) },
                { filterController.toggle(it as CurrencyItem) }
            )
    };

    abstract fun createLogic(filterController: FilterController): BottomSheetLogic
}
