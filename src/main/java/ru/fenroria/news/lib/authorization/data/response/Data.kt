/*
 * Nullable text payload that the rules parser reaches through StaticPage.data.
 */
package ru.fenroria.news.lib.authorization.data.response

data class Data(
        val text: String?
)
