package unnamed

import io.realm.RealmObject

/**
 * One stored offer of a bank for a currency in a city; bankKey joins it to its BankStoredObject.
 */
open class OfferStoredObject(
    var bankKey: String = "",
    var currency: String = "",
    var buyPrice: Double = 0.0,
    var sellPrice: Double = 0.0,
    var bestBuyPrice: Boolean = false,
    var bestSellPrice: Boolean = false,
    var cityCode: String = "",
    var date: Long = 0L,
    var timeStamp: Long = 0L
) : RealmObject()
