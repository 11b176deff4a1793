/*
 * Holds a digest reply: a nullable result, an integer status and an optional title.
 */
package ru.fenroria.news.lib.news.data.response

class DigestResponse(
    val result: DigestResultObject?,
    val status: Int,
    val title: String?
)
