/*
 * Holds one menu theme in Realm as four optional strings. The empty primary constructor lets Realm
 * create instances, and the secondary one fills every field.
 */
package ru.fenroria.news.lib.news.data.storage.entities.menu

import io.realm.RealmObject

/**
 * Stored menu theme.
 */
open class ThemeStoredObject() : RealmObject() {

    var link: String? = null
    var status: String? = null
    var title: String? = null
    var imageUrl: String? = null

    constructor(
            link: String? = null,
            status: String? = null,
            title: String? = null,
            imageUrl: String? = null
    ) : this() {
        this.link = link
        this.status = status
        this.title = title
        this.imageUrl = imageUrl
    }

}
