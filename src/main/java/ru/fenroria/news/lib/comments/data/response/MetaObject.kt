/*
 * Holds a Long comments count and an Int total, and both may be null.
 */
package ru.fenroria.news.lib.comments.data.response

data class MetaObject(val commentsCount: Long?, val total: Int?)
