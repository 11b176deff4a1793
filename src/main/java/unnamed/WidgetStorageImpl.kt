/*
 * Reads and writes the placed weather widgets' settings in Realm. Each method opens its own Realm
 * from RealmProvider and closes it before returning. Reads close through Kotlin's use. Writes run
 * in a transaction that is cancelled on failure, and they report success as a Boolean. getItems
 * joins each widget's settings to its city's stored current weather through storedWeather, which
 * reads with the caller's open Realm.
 */
package unnamed

import io.realm.Realm
import ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WidgetStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.mapToWidgetConfig
import ru.fenroria.news.lib.weather.data.storage.entities.toStoredObject

/**
 * The placed weather widgets' settings in the weather realm (one WidgetStoredObject per app
 * widget id), read with the stored current weather of each widget's city.
 */
class WidgetStorageImpl(private val realmWrapper: RealmProvider) : WidgetStorage {

    /** Every placed widget with its settings and the stored weather of its city. */
    override fun getItems(): MutableList<RenderParams> = realmWrapper.getRealm().use { realm ->
        realm.where(WidgetStoredObject::class.java).findAll().mapNotNull { stored ->
            val config = stored.mapToWidgetConfig() ?: return@mapNotNull null
            // storedWeather runs inside the use block, while this Realm is still open.
            RenderParams(stored.id, config, storedWeather(realm, config.cityAlias))
        }.toMutableList()
    }

    override fun isItemPresent(currentWidgetId: Int): Boolean = realmWrapper.getRealm().use { realm ->
        realm.where(WidgetStoredObject::class.java).equalTo(WidgetStoredObject.ID, currentWidgetId).findFirst() != null
    }

    /** Saves (or replaces) the widget's settings; false when the write failed. */
    override fun matchesConfig(currentWidgetId: Int, widgetConfig: WidgetConfig): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(widgetConfig.toStoredObject(currentWidgetId))
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            // The failure may come from beginTransaction itself, so the transaction is cancelled
            // only when one is open; finally then closes the Realm on every path.
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    /** Throws NoSuchElementException for a widget that has no stored settings. */
    override fun getConfig(currentWidgetId: Int): WidgetConfig = realmWrapper.getRealm().use { realm ->
        realm.where(WidgetStoredObject::class.java).equalTo(WidgetStoredObject.ID, currentWidgetId).findFirst()
            ?.mapToWidgetConfig()
            ?: throw NoSuchElementException("No settings for widget $currentWidgetId")
    }

    override fun delete(currentWidgetId: Int): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            realm.beginTransaction()
            // For a widget with no stored row this commits an empty delete and still returns true.
            realm.where(WidgetStoredObject::class.java).equalTo(WidgetStoredObject.ID, currentWidgetId).findAll()
                .deleteAllFromRealm()
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    private fun storedWeather(realm: Realm, alias: String): WidgetData {
        // With no stored weather for the alias, the widget gets zero temperatures, an empty icon
        // and timestamp 0, which WidgetData.isOutdated reports as outdated.
        val weather = realm.where(CurrentWeatherStoredObject::class.java).equalTo("city", alias).findFirst()
            ?.toCurrentWeatherData()
            ?: return WidgetData(0, "", 0, 0, 0L)
        // The stored temperature is rounded (21.5 gives 22, -0.5 gives 0) and also used as the
        // day's high and low.
        val temperature = Math.round(weather.temperature)
        return WidgetData(temperature, weather.iconKey, temperature, temperature, weather.updatedAt)
    }
}
