/*
 * Holds a single text value that is never null.
 */
package ru.fenroria.news.lib.comments.data.response

data class NotAnswersObject(val text: String)
