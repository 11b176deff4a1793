/*
 * Holds optional text and url; the defaults give a no-argument constructor.
 */
package ru.fenroria.news.lib.news.data.response

data class ReferenceStoriesResponseObject(
        val text: String? = null,
        val url: String? = null
)
