/*
 * Chooses one city from a list, for use as a Kotlin function or an RxJava mapper.
 */
package unnamed

import io.reactivex.functions.Function
import unnamed.CityData as City

// Picks the last default city, else the first one
internal object DefaultCitySelector : (List<City>) -> City, Function<List<City>, City> {
	override fun apply(cityList: List<City>): City = invoke(cityList)

	override fun invoke(cityList: List<City>): City {
		var selected: City? = null
		for (candidate in cityList) {
			if (candidate.isDefault) {
				selected = candidate
			}
		}
		if (selected == null && cityList.isNotEmpty()) {
			selected = cityList[0]
		}
		// An empty list leaves selected null, so the !! throws NullPointerException.
		return selected!!
	}
}
