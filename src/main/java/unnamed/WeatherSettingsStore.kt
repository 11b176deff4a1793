/*
 * Stores weather and config settings. Scalar values such as base server, city and region ids live
 * in SharedPreferences, and regex items live in Realm as RegexItemStoredObject rows. toRegexItem
 * and toStoredObject convert between those rows and RegexItem with its group parameters.
 * saveSettings writes the first server, writes the city only if none is stored yet, then replaces
 * all regex items in one Realm transaction. Config values are read from the injected
 * ConfigContainer.
 */
package unnamed

import android.content.SharedPreferences
import io.realm.Realm
import io.realm.RealmList
import ru.fenroria.news.lib.config.data.storage.entities.RegexItemStoredObject
import ru.fenroria.news.lib.config.data.storage.entities.RegexParameterStoredObject

internal class WeatherSettingsStore(
    private val prefs: SharedPreferences,
    private val realmWrapper: RealmWrapper,
    private val appConifg: ConfigContainer
) : WeatherSettings {

    private fun toRegexItem(storedObject: RegexItemStoredObject): RegexItem? {
        // A row with a null or empty regex, or with an operation id that Operation.fromId does not
        // know, yields null, and getRegexItems drops it.
        if(storedObject.regex.isNullOrEmpty() || Operation.fromId(storedObject.operationId) == null){
            return null
        }
        val parameters = storedObject.parameters?.map { storedParam ->
            when {
                // A non-empty default value takes precedence over a non-empty map. A parameter
                // with neither becomes a plain GroupParameter, and a null group name becomes
                // empty.
                storedParam.defaultValue?.isNotEmpty() ?: false -> GroupValue(storedParam.groupName ?: "", storedParam.defaultValue!!)
                storedParam.map?.isNotEmpty() ?: false -> GroupMap(storedParam.groupName ?: "", storedParam.getParamsMap())
                else -> GroupParameter(storedParam.groupName ?: "")
            }
        } ?: emptyList()
        return RegexItem(storedObject.regex!!, Operation.fromId(storedObject.operationId)!!, parameters)
    }

    private fun toStoredObject(regexItem: RegexItem): RegexItemStoredObject {
        // The reverse of toRegexItem: GroupValue and GroupMap keep their payload, and any other
        // parameter kind stores only its group name, gathered into a RealmList.
        val parameters = regexItem.parameters.map { parameter ->
            when (parameter) {
                is GroupValue -> RegexParameterStoredObject(parameter.groupName, parameter.value)
                is GroupMap -> RegexParameterStoredObject(parameter.groupName).apply { setParamsMap(parameter.paramsMap) }
                else -> RegexParameterStoredObject(parameter.groupName)
            }
        }.let { RealmList<RegexParameterStoredObject>().apply { addAll(it) } }
        return RegexItemStoredObject(regexItem.regex, regexItem.operation.id, parameters)
    }

    // Deletes every stored item, then stores the given ones.
    private fun replaceRegexItems(list: List<RegexItem>, realm: Realm) {
        val storedItems = realm.where(RegexItemStoredObject::class.java).findAll()
        // The loop keeps deleting index 0, so it ends only when the query results shrink after
        // each cascadeDelete.
        while (!storedItems.isEmpty()) {
            storedItems[0]?.cascadeDelete()
        }
        list.forEach { realm.O0(toStoredObject(it)) }
    }

    override fun setCurrentWeatherCity(city: String) {
        prefs.edit().putString(KEY_CURRENT_WEATHER_CITY, city).apply()
    }

    /**
     * Falls back to the config default when nothing is stored under the key.
     */
    override fun getRegionWeatherId(): Int {
        return prefs.getInt(KEY_REGION_WEATHER_ID, appConifg.defaultRegionWeatherId)
    }

    override fun getBaseServer(): String {
        return prefs.getString(KEY_BASE_SERVER, "") ?: ""
    }

    override fun saveSettings(container: SettingsContainer): Boolean {
        // Only the first server in the list is kept, and an empty list leaves the stored one
        // unchanged.
        if(!container.servers.isEmpty()) {
            prefs.edit().putString(KEY_BASE_SERVER, container.servers[0]).apply()
        }
        // The city is written only when it is non-empty and no city is saved yet, so a city set
        // earlier by setCurrentWeatherCity is kept.
        if(container.city.length > 0 && getCurrentWeatherCity().isEmpty()) {
            prefs.edit().putString(KEY_CURRENT_WEATHER_CITY, container.city).apply()
        }
        val realm = realmWrapper.realm
        // Returns true only if the regex replacement commits. A failure cancels any open
        // transaction and returns false, and the realm is closed in every case. The preference
        // writes above are not undone on failure.
        return try {
            realm.beginTransaction()
            with(container) {
                replaceRegexItems(regexItems, realm)
            }
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            false
        } finally {
            realm.close()
        }
    }

    override fun getRegionId(): Int {
        return prefs.getInt(KEY_REGION_ID, appConifg.defaultRegionId)
    }

    override fun getRegexItems(): RegexItems {
        val storedItems = realmWrapper.realm.where(RegexItemStoredObject::class.java).findAll()
        val map: MutableMap<String, RegexItem> = LinkedHashMap()
        // Items are keyed by regex, so a later row with the same regex replaces the earlier value,
        // while LinkedHashMap keeps the first row's position.
        storedItems?.forEach {
            val regexItem = toRegexItem(it)
            if(regexItem != null)
                map[it.regex!!] = regexItem
        }
        return RegexItems(map)
    }

    override fun isConfigEnabled(): Boolean {
        return appConifg.enabled
    }

    override fun getConfigString(): String {
        return appConifg.string
    }

    override fun getCurrentWeatherCity(): String {
        return prefs.getString(KEY_CURRENT_WEATHER_CITY, "") ?: ""
    }

    companion object {
        private const val KEY_BASE_SERVER = "base_server"
        private const val KEY_CURRENT_WEATHER_CITY = "current_weather_city"
        private const val KEY_REGION_WEATHER_ID = "region_weather_id_key"
        private const val KEY_REGION_ID = "region_id_key"
    }

}
