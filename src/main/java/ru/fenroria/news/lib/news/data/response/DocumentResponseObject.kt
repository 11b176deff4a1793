/*
 * Document block element with a required URL and an optional type and description.
 */
package ru.fenroria.news.lib.news.data.response

class DocumentResponseObject(
    val description: String?,
    val type: String?,
    val url: String
) : BlockElementResponseObject
