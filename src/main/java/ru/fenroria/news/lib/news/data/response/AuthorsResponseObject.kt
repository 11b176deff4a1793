/*
 * Author data from responses: url, name, ablative name and id, which defaults to 0. The avatar is
 * parsed by AvatarDeserializer instead of the default Gson mapping.
 */
package ru.fenroria.news.lib.news.data.response

import ru.fenroria.news.lib.news.data.response.deserializer.AvatarDeserializer
import com.google.gson.annotations.JsonAdapter

class AuthorsResponseObject(
        val url: String? = null,
        val nameAblative: String? = null,
        val name: String? = null,
        @JsonAdapter(AvatarDeserializer::class)
        val avatar: Avatar? = null,
        val id: Int = 0
)
