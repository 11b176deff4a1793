/*
 * Block element carrying one required text string.
 */
package ru.fenroria.news.lib.news.data.response

class InsetResponseObject(
    val text: String
) : BlockElementResponseObject
