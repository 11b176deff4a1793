/*
 * Spoiler block element with an optional title and hidden content text.
 */
package ru.fenroria.news.lib.news.data.response

class SpoilerBlockResponseObject(val content: String?,
                                 val title: String?) : BlockElementResponseObject
