/*
 * List payload: a nullable list of clipped entries, where each entry can also be null, plus
 * optional metadata.
 */
package ru.fenroria.news.lib.news.data.response

class ListDataResponseObject(
    val data: List<ClippedDetailsDataResponseObject?>?,
    val meta: ListMetaResponseObject?
)
