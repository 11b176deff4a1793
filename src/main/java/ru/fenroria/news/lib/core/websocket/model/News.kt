/*
 * Describes one news item; every field is nullable, and the photo and flag fields are mutable.
 */
package ru.fenroria.news.lib.core.websocket.model

data class News(
        val id: Long? = null,
        val commentsCount: Long? = null,
        val viewsCount: Long? = null,
        val header: String? = null,
        var mainPhoto: MainPhoto? = null,
        var isCommercial: Boolean? = null,
        var isSpb: Boolean? = null
)
