/*
 * Theme reference with an optional id and name, both defaulting to null.
 */
package ru.fenroria.news.lib.news.data.response

class ThemeResponseObject(
        val id: Long? = null,
        val name: String? = null
)
