/*
 * Immutable video block element with author, description, url and preview image, all nullable.
 */
package ru.fenroria.news.lib.news.data.response

class VideoItemResponseObject(
    val author: String?,
    val description: String?,
    val url: String?,
    val previewImage: PhotoBlockResponseObject?
) : BlockElementResponseObject
