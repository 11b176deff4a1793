/*
 * Persists one nullable text string as a Realm object.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class ForeignAgentStoredObject(
    var text: String? = null
) : RealmObject()
