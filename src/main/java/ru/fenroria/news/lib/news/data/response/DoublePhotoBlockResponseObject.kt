/*
 * Block element pairing two required photo blocks, left and right, with an optional description.
 */
package ru.fenroria.news.lib.news.data.response

class DoublePhotoBlockResponseObject(
    val description: String?,
    val left: PhotoBlockResponseObject,
    val right: PhotoBlockResponseObject
) : BlockElementResponseObject
