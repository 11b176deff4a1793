/*
 * Wraps answer data in a data field that may be null and defaults to null.
 */
package ru.fenroria.news.lib.comments.data.response

data class NewAnswersObject(val data: DataObjectAnswersObject? = null)
