/*
 * Outer layer of the new-comments chain, which runs from comments through data to the data list.
 */
package ru.fenroria.news.lib.comments.data.response

data class NewCommentsResponseObject(val comments: NewCommentsObject?)
