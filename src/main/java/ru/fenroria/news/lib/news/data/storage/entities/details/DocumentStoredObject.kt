/*
 * Persists a document's type, description and url as nullable Realm strings.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class DocumentStoredObject(
    var type: String? = null,
    var description: String? = null,
    var url: String? = null
) : RealmObject()
