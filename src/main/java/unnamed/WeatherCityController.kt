package unnamed

class WeatherCityController(private val weatherRepository: TrackSelectionStore) {

    /**
     * Selecting a city removes it from the store.
     */
    fun selectCity(city: City2) {
        weatherRepository.setSelectedCity(city)
    }
}
