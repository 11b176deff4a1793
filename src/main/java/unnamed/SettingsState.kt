package unnamed

import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject

/** The digest header's informers: weather, currency and traffic (each null when not sent). */
class SettingsState(
    val weather: WeatherStoredObject?,
    val currency: CurrencyStoredObject?,
    val traffic: TrafficStoredObject?
)
