/*
 * Turns an HTTP response body into a value of a reflected type with a lenient kotlinx JSON parser.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package unnamed

import java.lang.reflect.Type as ReflectType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.ResponseBody as HttpResponseBody
import retrofit2.Converter as BodyConverter

class JsonResponseConverter<E>(
    private val kType: ReflectType
) : BodyConverter<HttpResponseBody, E> {

    companion object {
        /**
         * Shared by all converters; unknown keys are ignored and values that do not fit are
         * coerced.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
            coerceInputValues = true
        }
    }

    override fun convert(body: HttpResponseBody?): E? {
        if (body == null) return null

        // use closes the body after reading, even when decoding throws.
        return body.use {
            val str = it.string() ?: return null
            // The serializer comes from the default module, while decoding uses the lenient
            // settings.
            json.decodeFromString(Json.Default.serializersModule.serializer(kType), str) as E
        }
    }
}
