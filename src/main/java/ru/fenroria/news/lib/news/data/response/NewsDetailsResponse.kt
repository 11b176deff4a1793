/*
 * Article-details reply wrapping one optional ArticleResponseObject.
 */
package ru.fenroria.news.lib.news.data.response

class NewsDetailsResponse(
    val article: ArticleResponseObject?
)
