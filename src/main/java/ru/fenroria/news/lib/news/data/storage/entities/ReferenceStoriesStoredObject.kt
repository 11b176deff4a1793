/*
 * Realm record holding a link's text and url; its owning slide's cascadeDelete removes it.
 */
package ru.fenroria.news.lib.news.data.storage.entities

import io.realm.RealmObject

open class ReferenceStoriesStoredObject(
    var text: String? = null,
    var url: String? = null
) : RealmObject() {
}
