/*
 * Realm-persisted record holding an embedded frame's source, caption and author, all nullable and
 * null by default.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class IFrameStoredObject(
    source: String? = null,
    caption: String? = null,
    author: String? = null
) : RealmObject() {
    var source: String? = source
    var caption: String? = caption
    var author: String? = author
}
