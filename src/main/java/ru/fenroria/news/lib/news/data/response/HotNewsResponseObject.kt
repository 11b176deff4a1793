/*
 * Hot-news wrapper with a status code defaulting to zero, a type and an optional item.
 */
package ru.fenroria.news.lib.news.data.response

class HotNewsResponseObject(
    val statusCode: Int = 0,
    val type: String?,
    val data: HotNewItemResponseObject?
)
