/*
 * Text payload with an optional value, a type name and media strings.
 */
package ru.fenroria.news.lib.news.data.response

class TextResponseObject(
        val value: ValueResponseObject? = null,
        val type: String? = null,
        val media: List<String>? = null
)
