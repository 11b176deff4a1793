/*
 * Holds the nullable static_page that the parse extension reads the rules text from.
 */
package ru.fenroria.news.lib.comments.data.response

data class CommentsRulesResponseObject(val static_page: StaticPage?)
