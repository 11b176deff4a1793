/*
 * Shortened article used as a list item. It holds counts, flags, dates kept as strings and
 * category lists, and its main photo is read through MainPhotoDeserializer.
 */
package ru.fenroria.news.lib.news.data.response

import ru.fenroria.news.lib.news.data.response.deserializer.MainPhotoDeserializer
import com.google.gson.annotations.JsonAdapter as DeserializeWith

/**
 * Implementing ListData lets it sit in the same lists as CurrencyObject. The class has no
 * no-argument constructor, so Gson allocates it without running one, and missing Long and Boolean
 * keys stay 0 or false.
 */
class ClippedDetailsDataResponseObject(
        val id: Long,
        val commentsCount: Long,
        val formats: MutableList<CategoryResponseObject>?,
        val hasMainPhotoCommercialLabel: Boolean?,
        val header: String?,
        val lead: String?,
        @field:DeserializeWith(MainPhotoDeserializer::class) val mainPhoto: PhotoBlockResponseObject?,
        val trend: String?,
        val publishAt: String?,
        val updatedAt: String?,
        val rubrics: MutableList<CategoryResponseObject>?,
        val subheader: String?,
        val themes: MutableList<CategoryResponseObject>?,
        val customUrl: String?,
        val viewsCount: Long,
        val viewType: String?,
        val isCommentsAllowed: Boolean,
        val isSpb: Boolean,
        val isCommercial: Boolean
) : ListData
