/*
 * Iframe block element with optional source, content and author strings.
 */
package ru.fenroria.news.lib.news.data.response

class IFrameBlockResponseObject(
    val source: String?,
    val content: String?,
    val author: String?
) : BlockElementResponseObject
