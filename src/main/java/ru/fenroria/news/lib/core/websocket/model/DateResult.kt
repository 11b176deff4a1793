/*
 * Holds the optional list of news items inside a result wrapper.
 */
package ru.fenroria.news.lib.core.websocket.model

data class DateResult(
        val data: List<News>? = null
)
