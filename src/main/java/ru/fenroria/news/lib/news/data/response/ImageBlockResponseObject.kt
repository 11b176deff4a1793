/*
 * Image block element whose author, description, file mask, URL, source name, height and width are
 * all nullable, so readers must handle missing sizes.
 */
package ru.fenroria.news.lib.news.data.response

class ImageBlockResponseObject(
    val author: String?,
    val description: String?,
    val fileMask: String?,
    val url: String?,
    val sourceName: String?,
    val height: Int?,
    val width: Int?
) : BlockElementResponseObject
