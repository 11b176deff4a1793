/*
 * Inner layer of the new-comments chain, holding the list of comment data records, which may be
 * null.
 */
package ru.fenroria.news.lib.comments.data.response

data class NewDataObject(val data: List<CommentDataResponseObject>?)
