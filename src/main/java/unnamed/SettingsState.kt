package unnamed

/** The digest header's informers: weather, currency and traffic (each null when not sent). */
class SettingsState(
    val weather: WeatherInfo?,
    val currency: ExchangeData?,
    val traffic: ColorScheme?
) : WeatherCard {

    /** The header widget's title: the weather's city (null without weather). */
    val title: String? get() = weather?.city

    /** Where the header widget leads: the traffic map (null without traffic). */
    val url: String? get() = traffic?.link

    /** The header widget's line under the title: the temperature now. */
    val subtitle: String? get() = weather?.let { "${it.temperature.toInt()}°" }
}
