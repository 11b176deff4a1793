/*
 * Pairs a complaint reason's id with its name, and either may be null.
 */
package ru.fenroria.news.lib.comments.data.response

data class ComplaintReasonData(val id: Int?,val name: String?)
