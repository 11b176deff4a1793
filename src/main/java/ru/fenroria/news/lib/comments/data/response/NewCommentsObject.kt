/*
 * Middle layer of the new-comments chain that wraps the NewDataObject holding the comment list.
 */
package ru.fenroria.news.lib.comments.data.response

data class NewCommentsObject(val data: NewDataObject?)
