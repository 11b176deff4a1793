/*
 * Carries an optional config and a map of digest sections keyed by string; Gson hands parsing of
 * that map to DigestDataDeserializer through JsonAdapter.
 */
package ru.fenroria.news.lib.news.data.response

import ru.fenroria.news.lib.news.data.response.deserializer.DigestDataDeserializer
import com.google.gson.annotations.JsonAdapter

class DigestResultObject(
    val config: DataConfigObject?,
    @JsonAdapter(DigestDataDeserializer::class) val data: Map<String, DigestSectionContainerObject>?
)
