/*
 * Opinion item that can sit in ListData lists; only the numeric id is required, while authors,
 * counts, header, photo, publish and update times as strings, URLs, view type and subheader are
 * all nullable.
 */
package ru.fenroria.news.lib.news.data.response

class OpinionSectionDataObject(
    val id: Long,
    val authors: List<Author?>?,
    val commentsCount: Int?,
    val header: String?,
    val isCommentsAllowed: Boolean?,
    val mainPhoto: String?,
    val publishAt: String?,
    val updatedAt: String?,
    val urls: Urls?,
    val viewsCount: Int?,
    val viewType: String?,
    val subheader: String?
) : ListData
