/*
 * Keeps the chosen weather alias directly in the facade. The widget settings are one JSON object
 * mapping string keys to string values. Every save or delete reads that object whole, changes it
 * and writes it back whole.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The weather module's settings kept through the app's preferences facade.
 */
class PreferencesStorageImpl(private val preferencesFacade: PreferencesFacade) : PreferencesStorage {

    override fun getSelectedAlias(): String = preferencesFacade.weatherAlias()

    override fun setSelectedAlias(alias: String) = preferencesFacade.setWeatherAlias(alias)

    /** Forgets the choice only when it is this alias. */
    override fun removeAlias(alias: String) {
        if (getSelectedAlias() == alias) preferencesFacade.setWeatherAlias("")
    }

    override fun getWidgetsConfig(): String = preferencesFacade.newsWidgetsConfig()

    /**
     * Widget id 42 is stored under the key "42", replacing any earlier settings for it. Each
     * settings JSON is kept as an escaped string value, not a nested object. The result is the
     * commit result.
     */
    override fun saveWidgetConfig(widgetId: Int, widgetConfig: String): Boolean =
        preferencesFacade.setNewsWidgetsConfig(Gson().toJson(widgets().apply { put(widgetId.toString(), widgetConfig) }))

    /** False when the widget had no settings. */
    override fun deleteWidget(widgetId: Int): Boolean {
        val widgets = widgets()
        if (widgets.remove(widgetId.toString()) == null) return false
        // Removing the last widget stores "" rather than an empty object. widgets() reads "" back
        // as an empty map.
        return preferencesFacade.setNewsWidgetsConfig(if (widgets.isEmpty()) "" else Gson().toJson(widgets))
    }

    private fun widgets(): HashMap<String, String> {
        val json = getWidgetsConfig()
        if (json.isEmpty()) return HashMap()
        return Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
    }
}
