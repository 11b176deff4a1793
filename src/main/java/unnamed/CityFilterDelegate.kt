/*
 * Connects the generic filter bottom sheet to FilterController for cities: items come from the
 * controller, a picked item goes back to it, and the title is a string resource.
 */
package unnamed

import android.content.Context
import unnamed.CityData as City

import ru.fenroria.news.lib.exchange.R

internal class CityFilterDelegate(
    private val filterController: FilterController
) : FilterDelegate<City> {

    override fun getItems(): List<City?> = filterController.getCities()

    /**
     * The cast is unchecked, so passing anything other than City throws ClassCastException.
     */
    override fun onItemSelected(data: Any) {
        filterController.select(data as City)
    }

    override fun getTitle(context: Context): String =
        context.getString(R.string.bottom_sheet_city_title)
}
