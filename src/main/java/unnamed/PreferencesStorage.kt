/*
 * Contract for storing the weather city choice and the per-widget settings map.
 * PreferencesStorageImpl backs it with the preferences facade.
 */
package unnamed

/**
 * The weather module's settings: the alias of the city the user chose, and the news widgets'
 * settings (a JSON object of widget id to the widget's settings JSON).
 */
interface PreferencesStorage {
    fun getSelectedAlias(): String

    fun setSelectedAlias(alias: String)

    fun removeAlias(alias: String)

    fun getWidgetsConfig(): String

    fun saveWidgetConfig(widgetId: Int, widgetConfig: String): Boolean

    fun deleteWidget(widgetId: Int): Boolean
}
