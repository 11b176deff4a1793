/*
 * Holds one news item for a widget, with defaults so only id is required.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.model

import java.io.Serializable

data class NewsDetailsWidget(
    val id: Long,
    var title: String = "",
    val viewsCount: Long = 0,
    val commentsCount: Long = 0,
    val imageUrl: String = ""
): Serializable
