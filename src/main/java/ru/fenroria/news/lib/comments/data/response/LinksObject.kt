/*
 * Holds a comment string and a thread string, and either may be null.
 */
package ru.fenroria.news.lib.comments.data.response

data class LinksObject(val comment: String?,val thread: String?)
