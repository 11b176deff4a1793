/*
 * Realm-persisted embed preview with an image URL, subtitle, title and link URL, each nullable and
 * null by default.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class InstagramStoredObject(
    imageUrl: String? = null,
    subtitle: String? = null,
    title: String? = null,
    url: String? = null
) : RealmObject() {
    var imageUrl: String? = imageUrl
    var subtitle: String? = subtitle
    var title: String? = title
    var url: String? = url
}
