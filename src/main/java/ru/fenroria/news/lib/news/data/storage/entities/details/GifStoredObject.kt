/*
 * Persists a GIF's author, description and source, with height and width defaulting to 0.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class GifStoredObject(
    var author: String? = null,
    var description: String? = null,
    var source: String? = null,
    var height: Int = 0,
    var width: Int = 0
) : RealmObject()
