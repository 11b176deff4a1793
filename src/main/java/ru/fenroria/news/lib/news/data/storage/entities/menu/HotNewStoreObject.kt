/*
 * Holds the menu's hot news entry in Realm as four optional strings. It has no key or cascade
 * logic, so MenuStoredObject deletes it directly.
 */
package ru.fenroria.news.lib.news.data.storage.entities.menu

import io.realm.RealmObject

/**
 * Stored hot news item of the menu.
 */
open class HotNewStoreObject : RealmObject {

    var type: String? = null
    var text: String? = null
    var url: String? = null
    var absoluteUrl: String? = null

    constructor() : super()

    constructor(type: String? = null, text: String? = null, url: String? = null, absoluteUrl: String? = null) : super() {
        this.type = type
        this.text = text
        this.url = url
        this.absoluteUrl = absoluteUrl
    }

}
