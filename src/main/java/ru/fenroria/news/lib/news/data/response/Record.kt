/*
 * Holds one record with counts, text fields, category lists and urls. Its main photo is built by
 * MainPhotoDeserializer through Gson's JsonAdapter instead of default field mapping. Only id,
 * commentsCount and viewsCount are non-null, all typed Long. Formats, rubrics and themes share the
 * CategoryResponseObject element type.
 */
package ru.fenroria.news.lib.news.data.response

import ru.fenroria.news.lib.news.data.response.deserializer.MainPhotoDeserializer

import com.google.gson.annotations.JsonAdapter as DeserializeWith

class Record(val id: Long,
             val commentsCount: Long,
             val customUrl: String?,
             val formats: List<CategoryResponseObject>?,
             val header: String?,
             val lead: String?,
             @field:DeserializeWith(MainPhotoDeserializer::class)
             val mainPhoto: PhotoBlockResponseObject?,
             val publishAt: String?,
             val updatedAt: String?,
             val rubrics: List<CategoryResponseObject>?,
             val subheader: String?,
             val themes: List<CategoryResponseObject>?,
             val viewsCount: Long,
             val type: String?,
             val urls: Urls?)
