package unnamed

internal class CityPreferenceApplier constructor(private val interactor: OfferListInteractor) : (City) -> Unit {
	/**
	 * Copies the chosen city's title and description into the filter storage.
	 */
	override fun invoke(city: City) {
		interactor.filterStorage.setTitle(city.title())
		interactor.filterStorage.setDescription(city.description())
	}
}
