/*
 * Returns static_page.data.text, or an empty string if any step is null.
 */
@file:JvmName("RulesResponseObjectKt")

package ru.fenroria.news.lib.authorization.data.response

fun RulesResponseObject.parse() : String {
    return this.static_page?.data?.text ?: ""
}
