/*
 * Gallery block element holding a non-null list of photo blocks.
 */
package ru.fenroria.news.lib.news.data.response

class GalleryResponseObject(
    val photoList: List<PhotoBlockResponseObject>
) : BlockElementResponseObject
