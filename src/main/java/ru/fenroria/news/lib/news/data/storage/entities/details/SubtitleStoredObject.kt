/*
 * Stores a single nullable subtitle text as a Realm object, read and written through one getter
 * and setter pair.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class SubtitleStoredObject(
    private var text: String? = null
) : RealmObject() {

    fun getText(): String? {
        return text
    }

    fun setText(text: String?) {
        this.text = text
    }
}
