/*
 * Writes a chosen city's name and code into the filter storage as title and subtitle, for use as a
 * function or an RxJava Consumer.
 */
package unnamed

import io.reactivex.functions.Consumer
import unnamed.CityData as City

internal class CityPreferenceApplier constructor(private val interactor: OfferListInteractor) : (City) -> Unit, Consumer<City> {
	override fun accept(city: City) = invoke(city)

	override fun invoke(city: City) {
		interactor.filterStorage.title = city.city
		interactor.filterStorage.subtitle = city.code
	}
}
