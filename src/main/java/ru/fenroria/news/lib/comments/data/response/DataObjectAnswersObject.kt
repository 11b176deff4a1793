/*
 * Holds a list of answers and a map of parent answers keyed by string, and both default to null.
 */
package ru.fenroria.news.lib.comments.data.response

data class DataObjectAnswersObject(val answers: List<AnswersObject>? = null,
                                   val parents: Map<String,AnswersObject>? = null)
