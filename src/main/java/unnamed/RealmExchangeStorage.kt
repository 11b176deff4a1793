/*
 * Persists exchange data (cities, currencies, bank offers and banks) in Realm and reads it back as
 * domain objects. Each save opens a realm from the RealmProvider and runs one write helper in a
 * transaction that replaces old rows: all of them, or only one city code's rows for offers and
 * banks. On any exception the save cancels the transaction and swallows the error, so the previous
 * data stays. Offers refer to banks only through a string key from bankKey, which getOffers uses
 * to rejoin them. Every public member closes its realm in finally.
 */
package unnamed

import io.realm.Realm
import io.realm.RealmList
import ru.fenroria.news.lib.exchange.domain.entity.Bank
import ru.fenroria.news.lib.exchange.domain.entity.Location
import ru.fenroria.news.lib.exchange.domain.entity.Offer
import unnamed.CityData as City

class RealmExchangeStorage(private val realmWrapper: RealmProvider) : ExchangeStorage {

    /**
     * Concatenates the three fields without a separator, e.g. name "North", street "Main", house
     * "5" gives "NorthMain5". writeOffers stores this key on each offer and getOffers recomputes
     * it from each loaded bank to rejoin them, so both sides depend on this exact format.
     */
    private fun bankKey(bank: Bank): String {
        return bank.bankName + bank.street + bank.house
    }

    /**
     * Deletes every CityRecord before inserting, so the table then holds only cityList. All rows
     * share one current-time stamp, which getCities reads from the first row. Realm requires the
     * caller's open transaction around these writes.
     */
    private fun writeCities(realm: Realm, cityList: List<City>) {
        val result = realm.where(CityRecord::class.java)
        result.findAll().deleteAllFromRealm()
        val timeStamp = System.currentTimeMillis()
        val toInsert: MutableList<CityRecord> = ArrayList()
        for (city in cityList) {
            toInsert.add(
                CityRecord(city.city, city.code, city.isDefault, timeStamp)
            )
        }
        realm.insert(toInsert)
    }

    /**
     * Replaces all currencies, giving every row the container's timeStamp rather than the current
     * time, so the currencies getter returns the value it was saved with.
     */
    private fun writeCurrencies(realm: Realm, currenciesContainer: IdentifiableItem) {
        val result = realm.where(CurrencyStoredObject::class.java)
        result.findAll().deleteAllFromRealm()
        val toInsert: MutableList<CurrencyStoredObject> = ArrayList()

        for (currency in currenciesContainer.items) {
            toInsert.add(
                CurrencyStoredObject(
                    currency.code,
                    currency.name,
                    currency.count,
                    currency.rate,
                    currency.change,
                    currency.symbol,
                    currenciesContainer.timeStamp
                )
            )
        }
        realm.insert(toInsert)
    }

    /**
     * Deletes only rows tagged with cityCode, leaving other cities intact, then inserts offers and
     * banks tagged with it. Each offer stores its bank's key instead of the bank, plus the
     * container's date and timeStamp.
     */
    private fun writeOffers(realm: Realm, offersContainer: OffersContainer, cityCode: String) {
        val walletResult = realm.where(OfferStoredObject::class.java)
        walletResult.equalTo("cityCode", cityCode).findAll().deleteAllFromRealm()
        val result1 = realm.where(BankStoredObject::class.java)
        result1.equalTo("cityCode", cityCode).findAll().deleteAllFromRealm()

        val timeStamp = offersContainer.timeStamp
        val walletToInsert: MutableList<OfferStoredObject> = ArrayList()

        for (dzmWallet in offersContainer.offers) {
            walletToInsert.add(
                OfferStoredObject(
                    bankKey(dzmWallet.bank),
                    dzmWallet.currency,
                    dzmWallet.buyPrice,
                    dzmWallet.sellPrice,
                    dzmWallet.bestBuyPrice,
                    dzmWallet.bestSellPrice,
                    cityCode,
                    offersContainer.date,
                    timeStamp
                )
            )
        }
        realm.insert(walletToInsert)
        val bankToInsert: MutableList<BankStoredObject> = ArrayList()
        for (bank in offersContainer.banks) {
            // Phones are copied into a RealmList, the collection type BankStoredObject is built
            // with.
            val phones = RealmList<String>()
            for (p in bank.phones) {
                phones.add(p)
            }
            bankToInsert.add(
                BankStoredObject(
                    bank.bankName,
                    bank.street,
                    bank.house,
                    bank.workingHours,
                    bank.location.mapX,
                    bank.location.mapY,
                    bank.location.spanX,
                    bank.location.spanY,
                    phones,
                    cityCode
                )
            )
        }
        realm.insert(bankToInsert)
    }

    /**
     * Running writeOffers in one transaction makes the delete and the insert commit together. If
     * anything throws, cancelling keeps the city's previous rows and the exception is not
     * rethrown.
     */
    override fun saveOffers(offersContainer: OffersContainer, cityCode: String) {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            writeOffers(realm, offersContainer, cityCode)
            realm.commitTransaction()
        } catch (e: Exception) {
            // Avoids cancelling when no transaction is open, for example when beginTransaction
            // itself threw.
            if (realm.isInTransaction()) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Same transaction pattern as saveOffers, but writeCities replaces the whole city table.
     */
    override fun saveCities(cityList: List<City>) {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            writeCities(realm, cityList)
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Takes the timestamp from the first row only, which suffices because writeCurrencies gives
     * every row the same value. With no rows it returns an empty list and timeStamp 0.
     */
    override val currencies: IdentifiableItem
        get() {
            val realm = realmWrapper.getRealm()
            try {
            val result = realm.where(CurrencyStoredObject::class.java)
            val items = result.findAll()
            val toReturn: MutableList<CurrencyItem> = ArrayList()
            var timeStamp: Long = 0

            if (items != null && !items.isEmpty()) {
                val record = items[0]

                if (record != null) {
                    timeStamp = record.timeStamp
                }

                for (x: CurrencyStoredObject in items) {
                    toReturn.add(
                        CurrencyItem(x.code, x.name, x.count, x.cost, x.relativeDelta, x.absoluteDelta)
                    )
                }
            } else {
                return IdentifiableItem(emptyList(), timeStamp)
            }

            return IdentifiableItem(toReturn, timeStamp)
            } finally {
                realm.close()
            }
        }

    /**
     * Same transaction pattern as saveOffers, wrapped around writeCurrencies.
     */
    override fun saveCurrencies(currenciesContainer: IdentifiableItem) {
        val realm = realmWrapper.getRealm()
        try {
            realm.beginTransaction()
            writeCurrencies(realm, currenciesContainer)
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Loads the city's banks into a map keyed by bankKey, then joins each offer row to its bank
     * through the stored key. Date and timeStamp come from the first offer row and stay 0 when the
     * city has no offers.
     */
    override fun getOffers(cityCodes: String): OffersContainer {
        val realm = realmWrapper.getRealm()
        try {
        val moneyChangers = realm.where(OfferStoredObject::class.java)
        val offerResults = moneyChangers.equalTo("cityCode", cityCodes).findAll()
        val banksToRealm = realm.where(BankStoredObject::class.java)
        val bankResults = banksToRealm.equalTo("cityCode", cityCodes).findAll()
        val offers: MutableList<Offer> = ArrayList()
        var dzmTime: Long = 0
        var time: Long = 0
        val banks: MutableMap<String, Bank> = HashMap()

        val banksList: List<Bank> = bankResults?.let {
            if (!it.isEmpty()) ArrayList<Bank>().also { list ->
                for (realmBank in it) {
                    // A null or empty stored phone list becomes an empty list, so every Bank gets
                    // a non-null list.
                    val phones = if (realmBank.phones != null && !realmBank.phones!!.isEmpty()) realmBank.phones!!.toList() else emptyList()
                    val bank = Bank(
                        realmBank.bankName,
                        realmBank.street,
                        realmBank.house,
                        realmBank.workingHours,
                        Location(
                            realmBank.mapX,
                            realmBank.mapY,
                            realmBank.spanX,
                            realmBank.spanY
                        ),
                        phones
                    )
                    banks[bankKey(bank)] = bank
                    list.add(bank)
                }
            } else emptyList<Bank>()
        } ?: emptyList<Bank>()

        offerResults?.let {
            // return@let exits only the let block, so with no offers the method still returns the
            // city's banks with an empty offer list.
            if (it.isEmpty()) return@let
            dzmTime = offerResults[0]?.date ?: 0
            time = offerResults[0]?.timeStamp ?: 0

            for (walletRealm: OfferStoredObject in offerResults) {
                // Offers whose key matches no bank of this city are skipped rather than failing
                // the read.
                val bank = banks[walletRealm.bankKey] ?: continue
                offers.add(
                    Offer(
                        bank,
                        walletRealm.currency,
                        walletRealm.buyPrice,
                        walletRealm.sellPrice,
                        walletRealm.bestBuyPrice,
                        walletRealm.bestSellPrice
                    )
                )
            }
        }

        return OffersContainer(offers, banksList, dzmTime, time)
        } finally {
            realm.close()
        }
    }

    /**
     * Returns every stored city with the first row's timestamp, which writeCities gives to all
     * rows. With no rows the result is an empty list and timeStamp 0.
     */
    override fun getCities(location: Int): CityCache {
        val realm = realmWrapper.getRealm()
        try {
        val result = realm.where(CityRecord::class.java)
        val items = result.findAll()
        val toReturn: MutableList<City> = ArrayList()
        var timeStamp: Long = 0

        if (items != null && !items.isEmpty()) {
            val city = items[0]

            if (city != null) {
                timeStamp = city.getTimeStamp()
            }

            for (c: CityRecord in items) {
                toReturn.add(City(c.getCity(), c.getCode(), c.isFlagged()))
            }
        } else {
            return CityCache(emptyList(), timeStamp)
        }

        return CityCache(toReturn, timeStamp)
        } finally {
            realm.close()
        }
    }
}
