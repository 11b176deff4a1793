/*
 * Wraps a single non-null text value as a block element.
 */
package ru.fenroria.news.lib.news.data.response

class ReferenceResponseObject(val text: String) : BlockElementResponseObject
