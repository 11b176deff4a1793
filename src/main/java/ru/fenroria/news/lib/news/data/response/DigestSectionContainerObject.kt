/*
 * One digest section with an optional error, a status code defaulting to zero and a type;
 * sectionData and sectionList are mutable and default to null, so they can be filled after
 * construction.
 */
package ru.fenroria.news.lib.news.data.response

class DigestSectionContainerObject(
    val error: String? = null,
    val statusCode: Int = 0,
    val type: String?,
    var sectionData: Section? = null,
    var sectionList: List<ListData?>? = null
)
