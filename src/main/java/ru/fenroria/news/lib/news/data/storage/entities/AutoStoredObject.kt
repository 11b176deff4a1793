/*
 * Realm entity for one auto listing, kept open and given default values so Realm can subclass it
 * and build it without arguments.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

public open class AutoStoredObject(
    var imageUrl: String? = null,
    var smallImageUrl: String? = null,
    var mark: String? = null,
    var mileage: Int = 0,
    var model: String? = null,
    var price: Int = 0,
    var transmission: String? = null,
    var url: String? = null,
    var year: Int = 0,
    var timeStamp: Long = 0
) : RealmObject()
