/*
 * Realm-persisted opinion disclaimer holding a single nullable text value.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class OpinionDisclaimerStoredObject(text: String? = null) : RealmObject() {
    var text: String? = text
}
