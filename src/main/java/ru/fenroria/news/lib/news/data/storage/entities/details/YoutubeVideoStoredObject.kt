package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

/**
 * Stored YouTube video, referenced by its source.
 */

open class YoutubeVideoStoredObject() : RealmObject() {

    var source: String? = null

    /**
     * Realm needs the no-arg constructor; this one only sets the source before saving.
     */
    constructor(
            source: String? = null
    ) : this() {
        this.source = source
    }

}
