/*
 * One story with its cover photo and slides, where imageLink stays writable after parsing.
 */
package ru.fenroria.news.lib.news.data.response

data class StoriesResponseObject(
        val id: Long? = null,
        val title: String? = null,
        val image: PhotoBlockResponseObject? = null,
        val slides: List<SlideResponseObject>? = null,
        var imageLink: String? = null
)
