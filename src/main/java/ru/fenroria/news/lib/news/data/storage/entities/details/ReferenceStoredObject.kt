/*
 * Realm row holding a single optional text value for a reference.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class ReferenceStoredObject(
        var text: String? = null
) : RealmObject()
