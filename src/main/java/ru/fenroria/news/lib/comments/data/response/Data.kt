/*
 * Wraps a single text value, which may be null.
 */
package ru.fenroria.news.lib.comments.data.response

data class Data(val text: String?)
