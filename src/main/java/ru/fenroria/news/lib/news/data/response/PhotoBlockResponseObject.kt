/*
 * Photo block element with a required integer height and width and required resize params, while
 * author, description and URL are nullable and imageType has a default value.
 */
package ru.fenroria.news.lib.news.data.response

class PhotoBlockResponseObject(
    val author: String?,
    val description: String?,
    val height: Int,
    val width: Int,
    val url: String?,
    val imageType: String? = "",
    val resizeParams: ResizeParams
) : BlockElementResponseObject
