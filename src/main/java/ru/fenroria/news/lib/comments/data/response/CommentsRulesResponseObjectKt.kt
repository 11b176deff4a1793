/*
 * Reads the text under static_page.data and returns an empty string if static_page, data or text
 * is null, so callers never get null.
 */
@file:JvmName("CommentsRulesResponseObjectKt")

package ru.fenroria.news.lib.comments.data.response

fun CommentsRulesResponseObject.parse(): String {
    return this.static_page?.data?.text ?: ""
}
