/*
 * Data class of one vote with nullable count, name and title.
 */
package ru.fenroria.news.lib.news.data.response

data class VoteResponseObject(
    val count: Int?,
    val name: String?,
    val title: String?
)
