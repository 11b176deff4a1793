/*
 * Carries a status code, defaulting to zero, a type and theme items.
 */
package ru.fenroria.news.lib.news.data.response

class ThemesResponseObject(
    val statusCode: Int = 0,
    val type: String?,
    val data: List<ThemeItemResponseObject>?
)
