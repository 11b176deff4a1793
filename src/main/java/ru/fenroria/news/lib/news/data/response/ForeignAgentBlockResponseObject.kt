/*
 * Block element holding only an optional text string.
 */
package ru.fenroria.news.lib.news.data.response

class ForeignAgentBlockResponseObject(
    val text: String?
) : BlockElementResponseObject
