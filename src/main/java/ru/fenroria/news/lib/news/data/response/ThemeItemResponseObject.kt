/*
 * Theme item with link, status, title and photo, and only the photo field gets a custom Gson
 * adapter.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.MainPhotoDeserializer

class ThemeItemResponseObject(
        link: String?,
        status: String?,
        title: String?,
        image: PhotoBlockResponseObject?
) {

    val link: String? = link

    val status: String? = status

    val title: String? = title

    /**
     * Gson parses this field with MainPhotoDeserializer instead of its default object mapping.
     */
    @JsonAdapter(MainPhotoDeserializer::class)
    val image: PhotoBlockResponseObject? = image
}
