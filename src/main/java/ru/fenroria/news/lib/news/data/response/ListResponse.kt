/*
 * Top-level list reply wrapping one optional ListResultObject.
 */
package ru.fenroria.news.lib.news.data.response

class ListResponse(
    val result: ListResultObject?
)
