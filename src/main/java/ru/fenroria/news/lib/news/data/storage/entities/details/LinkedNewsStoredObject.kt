/*
 * Realm-persisted link to related news: a nullable title and URL.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class LinkedNewsStoredObject(
    title: String? = null,
    url: String? = null
) : RealmObject() {
    var title: String? = title
    var url: String? = url
}
