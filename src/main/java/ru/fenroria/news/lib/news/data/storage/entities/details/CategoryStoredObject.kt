/*
 * Realm row for a category: numeric id, name and url.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class CategoryStoredObject(
    var id: Long = 0,
    var name: String? = null,
    var url: String? = null
) : RealmObject()
