/*
 * Holds the total number of new answers, which is null when it is not supplied.
 */
package ru.fenroria.news.lib.comments.data.response

data class CountNewAnswersObject(val total: Int? = null)
