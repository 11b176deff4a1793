/*
 * Describes one post whose data list is built by NewsBlocksDeserializer through Gson's JsonAdapter
 * rather than default field mapping. The list is typed by the BlockElementResponseObject
 * interface, which the quote, reference, ratio, settings and poll block classes implement.
 */
package ru.fenroria.news.lib.news.data.response

import ru.fenroria.news.lib.news.data.response.deserializer.NewsBlocksDeserializer

import com.google.gson.annotations.JsonAdapter as DeserializeWith

class PostItemResponseObject(val id: Long?,
                             @field:DeserializeWith(NewsBlocksDeserializer::class)
                             val data: List<BlockElementResponseObject>?,
                             val date: String?, val url: String?)
