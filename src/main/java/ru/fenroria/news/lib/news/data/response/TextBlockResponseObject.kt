/*
 * Block element that holds a single optional text string.
 */
package ru.fenroria.news.lib.news.data.response

class TextBlockResponseObject(val text: String?) : BlockElementResponseObject
