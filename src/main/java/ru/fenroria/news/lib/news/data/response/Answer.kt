/*
 * Per-answer voting state: id, voted flag and vote count, each nullable.
 */
package ru.fenroria.news.lib.news.data.response

data class Answer(
        val id: Long? = 0,
        val isVoted: Boolean? = false,
        val votesCount: Int? = 0
)
