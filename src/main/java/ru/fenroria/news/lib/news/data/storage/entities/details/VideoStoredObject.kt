/*
 * Realm record describing a video, with author, description, source name, url and an optional
 * preview image, all nullable.
 */
package ru.fenroria.news.lib.news.data.storage.entities.details

import io.realm.RealmObject

/**
 * It has no cascadeDelete, so deleting this record leaves the linked preview image in Realm.
 */
open class VideoStoredObject : RealmObject {

    constructor(
        author: String? = null,
        description: String? = null,
        previewImage: PhotoStoredObject? = null,
        sourceName: String? = null,
        url: String? = null
    ) {
        this.author = author
        this.description = description
        this.previewImage = previewImage
        this.sourceName = sourceName
        this.url = url
    }

    var author: String? = null

    var description: String? = null

    var previewImage: PhotoStoredObject? = null

    var sourceName: String? = null

    var url: String? = null

}
