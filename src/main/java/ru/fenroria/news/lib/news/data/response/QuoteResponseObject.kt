/*
 * Holds a quote's author and text as a non-null block element.
 */
package ru.fenroria.news.lib.news.data.response

class QuoteResponseObject(
        val author: String,
        val text: String
) : BlockElementResponseObject
