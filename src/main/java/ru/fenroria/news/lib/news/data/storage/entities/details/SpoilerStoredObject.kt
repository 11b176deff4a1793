/*
 * Stores a spoiler's title and content as one Realm object with plain getter and setter pairs;
 * default values on both constructor parameters give Realm the no-argument constructor it needs.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

open class SpoilerStoredObject(
    private var content: String? = null,
    private var title: String? = null
) : RealmObject() {

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getContent(): String? {
        return content
    }

    fun setContent(content: String?) {
        this.content = content
    }
}
