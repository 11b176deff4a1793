/*
 * Carries poll results: answers maps string keys to Long values, alongside status, end time, users
 * and the voted list.
 */
package ru.fenroria.news.lib.news.data.response

class PollResultResponse(
    val answers: Map<String, Long>,
    val isMultiple: Boolean,
    val status: String,
    val timeEnd: String,
    val totalAsNumber: Boolean,
    val users: Long,
    val voted: MutableList<String>,
)
