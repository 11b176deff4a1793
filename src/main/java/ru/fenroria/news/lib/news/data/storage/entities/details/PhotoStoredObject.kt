/*
 * Realm-persisted photo record with nullable author, description, URL and image type, plus width,
 * height and position integers that default to zero; each constructor argument maps to one
 * property.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class PhotoStoredObject(
    author: String? = null,
    description: String? = null,
    height: Int = 0,
    url: String? = null,
    width: Int = 0,
    position: Int = 0,
    imageType: String? = ""
) : RealmObject() {
    var author: String? = author
    var description: String? = description
    var height: Int = height
    var imageType: String? = imageType
    var position: Int = position
    var url: String? = url
    var width: Int = width
}
