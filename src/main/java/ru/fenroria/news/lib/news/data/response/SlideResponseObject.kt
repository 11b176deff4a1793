/*
 * Response model for one story slide: photo, position, reference, and an imageLink that stays
 * writable after parsing.
 */
package ru.fenroria.news.lib.news.data.response

data class SlideResponseObject(
        val id: Long? = null,
        val image: PhotoBlockResponseObject? = null,
        val position: Int? = null,
        val reference: ReferenceStoriesResponseObject? = null,
        var imageLink: String? = null
)
