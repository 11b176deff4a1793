/*
 * Realm-persisted paragraph block holding a single nullable text value.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class ParagraphStoredObject(text: String? = null) : RealmObject() {
    var text: String? = text
}
