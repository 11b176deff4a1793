/*
 * Groups media settings, an image, a title and answer items into one block element.
 */
package ru.fenroria.news.lib.news.data.response

class PollBlockResponseObject(
    val media: PollMediaResponseObject?,
    val pollImage: PhotoBlockResponseObject?,
    val pollTitle: String?,
    val pollItemList: MutableList<PollItemResponseObject>?) : BlockElementResponseObject
