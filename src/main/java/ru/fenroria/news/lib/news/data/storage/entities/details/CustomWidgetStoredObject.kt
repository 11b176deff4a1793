/*
 * Realm row wrapping one nullable source string for a custom widget.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class CustomWidgetStoredObject(
    var source: String? = null
) : RealmObject()
