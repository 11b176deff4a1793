/*
 * Maps a clipped news details response into NewsDetails, turning nullable category lists into
 * NewsTag lists and replacing missing strings and the label flag with empty or false defaults.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import ru.fenroria.news.lib.news.data.response.CategoryResponseObject
import ru.fenroria.news.lib.news.data.response.ClippedDetailsDataResponseObject

import unnamed.NewsDetails
import unnamed.NewsTag

/**
 * A null or empty input gives an empty list; otherwise each entry becomes one NewsTag in input
 * order, null name or url become empty strings, and duplicates are kept.
 */
internal fun List<CategoryResponseObject>?.createCategoryListFrom(): List<NewsTag> =
    if (isNullOrEmpty()) listOf()
    else {
        mutableListOf<NewsTag>().apply {
            for (item in this@createCategoryListFrom) {
                add(NewsTag(item.id, item.name ?: "", item.url ?: ""))
            }
        }
    }

/**
 * The main photo is built by createPhotoItem with 0 as its second argument, while formats, rubrics
 * and themes all go through createCategoryListFrom.
 */
internal fun ClippedDetailsDataResponseObject.toNewsItem(metaThemeName: String?): NewsDetails {
    return NewsDetails(
        id = id,
        viewsCount = viewsCount,
        mainPhoto = createPhotoItem(mainPhoto, 0),
        commentsCount = commentsCount,
        isCommentsAllowed = isCommentsAllowed,
        hasMainPhotoCommercialLabel = hasMainPhotoCommercialLabel ?: false,
        formats = formats.createCategoryListFrom(),
        title = header ?: "",
        publishAt = publishAt ?: "",
        rubrics = rubrics.createCategoryListFrom(),
        subheader = subheader ?: "",
        themes = themes.createCategoryListFrom(),
        metaThemeName = metaThemeName ?: ""
    )
}
