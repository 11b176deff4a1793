/*
 * One hot-news item with a type, text, URL and absolute URL, all nullable.
 */
package ru.fenroria.news.lib.news.data.response

class HotNewItemResponseObject(
    val type: String?,
    val text: String?,
    val url: String?,
    val absoluteUrl: String?
)
