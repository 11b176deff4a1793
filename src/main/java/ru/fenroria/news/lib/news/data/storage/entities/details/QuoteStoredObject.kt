/*
 * Realm row holding a quote's text and author, both optional.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class QuoteStoredObject(
        var text: String? = null,
        var author: String? = null
) : RealmObject()
