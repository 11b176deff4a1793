package unnamed

class WeatherCityController(private val weatherRepository: TrackSelectionStore) {

    /**
     * The city picked for a widget: the widget's settings screen takes it when it reloads.
     */
    fun selectCity(city: City2) {
        weatherRepository.setSelectedCity(city)
    }
}
