package unnamed

import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject

/** The digest header's informers: weather, currency and traffic (each null when not sent). */
class SettingsState(
    val weather: WeatherStoredObject?,
    val currency: CurrencyStoredObject?,
    val traffic: TrafficStoredObject?
) {

    /** The header widget's title: the weather's city (null without weather). */
    val title: String? get() = weather?.cityTitle

    /** Where the header widget leads: the traffic map (null without traffic). */
    val url: String? get() = traffic?.link

    /** The header widget's line under the title: the temperature now. */
    val subtitle: String? get() = weather?.let { "${it.currentTemperature.toInt()}°" }
}
