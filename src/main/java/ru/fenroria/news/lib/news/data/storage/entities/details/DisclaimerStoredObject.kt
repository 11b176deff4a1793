/*
 * Persists a single nullable source string as a Realm object.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class DisclaimerStoredObject(
    var source: String? = null
) : RealmObject()
