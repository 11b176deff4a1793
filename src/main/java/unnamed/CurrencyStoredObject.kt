package unnamed

import io.realm.RealmObject

/**
 * One stored quote (currency or metal); every row of a save carries the same timeStamp.
 */
open class CurrencyStoredObject(
    var code: String = "",
    var name: String = "",
    var count: Int = 0,
    var cost: Double = 0.0,
    var relativeDelta: Double = 0.0,
    var absoluteDelta: Double = 0.0,
    var timeStamp: Long = 0L
) : RealmObject()
