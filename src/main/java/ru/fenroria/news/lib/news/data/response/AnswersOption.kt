/*
 * Pairs an integer option id with its text; both are non-null.
 */
package ru.fenroria.news.lib.news.data.response

data class AnswersOption(
        val id: Int,
        val text: String
)
