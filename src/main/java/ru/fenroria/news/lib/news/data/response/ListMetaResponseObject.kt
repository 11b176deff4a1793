/*
 * List metadata: optional themes defaulting to null and a total count defaulting to zero.
 */
package ru.fenroria.news.lib.news.data.response

class ListMetaResponseObject(
    val themes: List<ThemeResponseObject?>? = null,
    val total: Long = 0
)
