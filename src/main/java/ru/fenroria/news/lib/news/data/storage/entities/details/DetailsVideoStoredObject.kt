/*
 * Realm row wrapping one nullable source string for a details video.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class DetailsVideoStoredObject(
    var source: String? = null
) : RealmObject()
