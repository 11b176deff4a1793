/*
 * Pairs a list of comment branches with its meta counts, and both may be null.
 */
package ru.fenroria.news.lib.comments.data.response

data class DataObject(val commentBranches: List<CommentObject>?, val meta: MetaObject?)
