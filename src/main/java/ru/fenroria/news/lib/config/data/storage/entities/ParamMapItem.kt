/*
 * A key and value pair kept in Realm, forming one entry of a parameter's map.
 */
package ru.fenroria.news.lib.config.data.storage.entities

import io.realm.RealmObject

open class ParamMapItem(
        var key: String = "",
        var value: String = ""
) : RealmObject()
