/*
 * Reply with required detail and title strings and an integer status.
 */
package ru.fenroria.news.lib.news.data.response

class MistakeResponse(
    val detail: String,
    val status: Int,
    val title: String
)
