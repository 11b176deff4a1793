/*
 * Supercover section carrying a photo, a required label title, optional links, a record and a
 * theme.
 */
package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.MainPhotoDeserializer

class SupercoverDataResponseObject(
        image: PhotoBlockResponseObject?,
        labelTitle: String,
        links: List<Link>?,
        record: Record?,
        theme: Theme?
): Section {
        /**
         * Gson parses this field with MainPhotoDeserializer instead of its default object mapping.
         */
        @JsonAdapter(MainPhotoDeserializer::class)
        val image: PhotoBlockResponseObject? = image
        val labelTitle: String = labelTitle
        val links: List<Link>? = links
        val record: Record? = record
        val theme: Theme? = theme
}
