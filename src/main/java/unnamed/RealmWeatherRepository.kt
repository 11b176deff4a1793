/*
 * Stores weather data in a Realm database and the selected city alias in preferences storage. Each
 * method that touches Realm opens its own instance from the provider and closes it before
 * returning. Every write runs in a single transaction that is cancelled on any exception. Current
 * weather, city records and forecasts are all keyed by city alias, so deleteCity removes all three
 * together. The current city is kept only in memory.
 */
package unnamed

import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import ru.fenroria.news.lib.weather.data.storage.entities.CurrentWeatherStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.ForecastStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WaterStoredObject
import ru.fenroria.news.lib.weather.data.storage.entities.WeatherCityStoredObject

class RealmWeatherRepository(
    private val sharedPrefsStorage: PreferencesStorage,
    private val realmWrapper: RealmProvider,
) : WeatherStorage {

    /**
     * Volatile so that a city set on one thread is seen by getCurrentCity on another; it is never
     * written to storage.
     */
    @Volatile
    private var currentCity: City2? = null

    override fun getSelectedAlias() = sharedPrefsStorage.getSelectedAlias()

    /**
     * Remembers the alias as the city the user chose.
     */
    override fun selectAlias(alias: String): Boolean {
        sharedPrefsStorage.setSelectedAlias(alias)
        return true
    }

    /**
     * Like selectAlias, this reports true without checking the outcome of the storage call.
     */
    override fun removeAlias(alias: String): Boolean {
        sharedPrefsStorage.removeAlias(alias)
        return true
    }

    /**
     * Deletes any existing record for this city and its children before inserting, so repeated
     * saves do not pile up. The caller must already hold a transaction.
     */
    private fun storeCurrentWeather(weatherInfo: WeatherInfo, realm: Realm) {
        realm.where<CurrentWeatherStoredObject>()
            .equalTo("city", weatherInfo.city)
            .findFirst()
            ?.apply { cascadeDelete() }
        val currentWeather = weatherInfo.toCurrentWeatherStored()

        // The water entries go into the new object's list before copyToRealm persists the whole
        // object graph.
        weatherInfo.water.forEach { info ->
            currentWeather.water.add(info.toWaterStored())
        }
        realm.copyToRealm(currentWeather)
    }

    override fun setCurrentCity(city: City2?) {
        currentCity = city
    }

    override fun loadCurrentWeathers(aliases: Collection<String>): List<WeatherInfo> {
        val realm = realmWrapper.getRealm()

        // Aliases with no stored record are dropped, so the result can be shorter than the input;
        // it keeps the input order.
        return aliases.mapNotNull {
            realm.where<CurrentWeatherStoredObject>()
                .equalTo("city", it)
                .findFirst()
                ?.let {
                    ArrayList<WaterStoredObject>().apply { addAll(it.water) }
                    it.toCurrentWeatherData()
                }
        }.apply {
            // Runs only after every record has been converted, because managed objects become
            // unusable once their Realm is closed.
            realm.close()
        }
    }

    /**
     * An unknown alias falls back to an empty stored object, so the result is never null.
     */
    override fun loadWeatherCity(alias: String): City2 =
        realmWrapper.getRealm().use { realm ->
            (realm.where<WeatherCityStoredObject>()
                .equalTo("alias", alias)
                .findFirst() ?: WeatherCityStoredObject())
                .let { toWeatherCityData(it) }
        }

    override fun saveCurrentWeathers(list: List<WeatherInfo>) {
        realmWrapper.getRealm().apply {
            try {
                beginTransaction()
                list.forEach {
                    storeCurrentWeather(it, this)
                }
                commitTransaction()
            } catch (e: Exception) {
                // An exception rolls back the whole batch, so all of the list is saved or none of
                // it. The error is swallowed, and the Realm is still closed afterwards.
                if (isInTransaction) cancelTransaction()
            }
            close()
        }
    }

    override fun saveCities(data: Collection<City2>): Boolean {
        val realm = realmWrapper.getRealm()
        return try {
            realm.beginTransaction()
            // New orders continue after the count of stored cities. For example, with 3 stored
            // cities, the first new city gets order 3 and the next gets 4.
            var startOrder = realm.where<WeatherCityStoredObject>().findAll().size
            data.forEach { city ->
                realm
                    .apply {
                        copyToRealmOrUpdate(
                            toWeatherCityStored(
                                if (city.id == -1) {
                                    city.copy(
                                        // region 47 is stored as 178
                                        region = if (city.region == 47) 178 else city.region,
                                        order = realm.where<WeatherCityStoredObject>()
                                            .equalTo("alias", city.alias)
                                            .findFirst()
                                            ?.let { it.order }
                                            ?: startOrder
                                            .also {
                                                // This increments only when the fallback is taken,
                                                // so a city that reuses its stored order does not
                                                // use up a number.
                                                startOrder++
                                            }
                                    )
                                } else
                                    city
                            )
                        )
                    }
            }
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            // Returns false after the rollback; the finally block closes the Realm on both paths.
            false
        } finally {
            realm.close()
        }
    }

    override fun getCurrentCity() = currentCity

    /**
     * Removes the city record, its current weather and all its forecasts by alias in one
     * transaction; if any step throws, nothing is removed and the method returns false.
     */
    override fun deleteCity(city: City2): Boolean {
        val realm = realmWrapper.getRealm()

        return try {
            realm.beginTransaction()
            realm
                .apply {
                    where(WeatherCityStoredObject::class.java)
                        .equalTo("alias", city.alias)
                        .findAll()
                        .deleteAllFromRealm()

                    where<CurrentWeatherStoredObject>()
                        .equalTo("city", city.alias)
                        .findFirst()
                        ?.cascadeDelete()

                    where<ForecastStoredObject>()
                        .equalTo("city", city.alias)
                        .findAll()
                        .forEach {
                            it.cascadeDelete()
                        }
                }
            realm.commitTransaction()
            true
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
            false
        } finally {
            realm.close()
        }
    }

    override fun loadCities(aliasesList: List<String>): List<City2> =
        realmWrapper.getRealm()
            .use { realm ->
                mutableListOf<WeatherCityStoredObject>()
                    .apply {
                        // Queries each alias separately, so results follow the order of
                        // aliasesList; missing aliases are skipped and repeated aliases repeat.
                        aliasesList.forEach {
                            realm.where(WeatherCityStoredObject::class.java)
                                .equalTo("alias", it)
                                .findFirst()
                                ?.let {
                                    add(it)
                                }
                        }
                    }.map {
                        toWeatherCityData(it)
                    }
            }

    /**
     * Returns only user-added cities of the region, in ascending stored order; the mapping runs
     * before use closes the Realm.
     */
    override fun loadCitiesByRegion(region: Int): List<City2> =
        realmWrapper.getRealm().use { realm ->
            realm.where(WeatherCityStoredObject::class.java)
                .equalTo("region", region)
                .and()
                .equalTo("isAddedByUser", true)
                .sort("order", Sort.ASCENDING)
                .findAll()
                .map {
                    toWeatherCityData(it)
                }
        }

    override fun loadForecasts(aliases: Collection<String>): List<AstroInfo> =
        realmWrapper.getRealm()
            .use { realm ->
                val result = mutableListOf<AstroInfo>()
                aliases.forEach {
                    // Keeps forecasts dated no more than one day before now: 24 * 3600 * 1000 is
                    // 86,400,000 milliseconds, which fits in an Int.
                    realm.where<ForecastStoredObject>()
                        .equalTo("city", it)
                        .beginGroup()
                        .greaterThan("date", System.currentTimeMillis() - (24 * 3600 * 1000))
                        .endGroup()
                        .findAll()
                        .map {
                            it.toForecastData()
                        }
                        .apply {
                            result.addAll(this)
                        }
                }
                result
            }

    /**
     * Clears every forecast of the given aliases, then stores the new list in the same
     * transaction, so a failure leaves the old forecasts in place.
     */
    override fun replaceForecasts(aliases: List<String>, list: List<AstroInfo>) {
        val realm: Realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()

            aliases.forEach { alias ->
                realm.where<ForecastStoredObject>()
                    .equalTo("city", alias)
                    .findAll()
                    .forEach {
                        it.cascadeDelete()
                    }
            }

            list.forEach { forecast ->
                storeForecast(forecast, realm)
            }

            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) realm.cancelTransaction()
        } finally {
            realm.close()
        }
    }

    private fun storeForecast(astroInfo: AstroInfo, realm: Realm) {
        val forecast = astroInfo.toForecastStored()
        astroInfo.hours.forEach { info ->
            info.toHourStored().also {
                // Each hour is copied into Realm first, and its managed copy is added to the list;
                // the forecast is copied last. The caller must hold a transaction.
                forecast.hours.add(realm.copyToRealm(it))
            }
        }
        realm.copyToRealm(forecast)
    }

    companion object
}
