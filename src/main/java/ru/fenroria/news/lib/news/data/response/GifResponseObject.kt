/*
 * GIF block element with a required URL and integer height and width, plus an optional description
 * and author.
 */
package ru.fenroria.news.lib.news.data.response

class GifResponseObject(
    val description: String?,
    val author: String?,
    val url: String,
    val height: Int,
    val width: Int
) : BlockElementResponseObject
