/*
 * Holds one photo entry in mutable properties, defaulting to zero id and null elsewhere.
 */
package ru.fenroria.news.lib.news.data.response

class PhotosResponseObject : ListData {
    var id: Long = 0
    var image: PhotoBlockResponseObject? = null
    var header: String? = null
    var url: String? = null
    var publishAt: String? = null
    var updatedAt: String? = null
}
