package unnamed

import io.realm.RealmList
import io.realm.RealmObject

/**
 * One bank office of a city as stored by RealmExchangeStorage; offers refer to it by the key
 * made of bankName, street and house.
 */
open class BankStoredObject(
    var bankName: String = "",
    var street: String = "",
    var house: String = "",
    var workingHours: String = "",
    var mapX: Double = 0.0,
    var mapY: Double = 0.0,
    var spanX: Double = 0.0,
    var spanY: Double = 0.0,
    var phones: RealmList<String>? = RealmList(),
    var cityCode: String = ""
) : RealmObject()
