/*
 * Gson deserializer for the top-comments payload. TopCommentsObject attaches it to its data field,
 * and it turns the incoming element into TopCommentsDataObject through the fromJson extension.
 */
package ru.fenroria.news.lib.comments.data.response

import java.lang.reflect.Type

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import unnamed.fromJson

class TopCommentsDeserializer : JsonDeserializer<TopCommentsDataObject> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TopCommentsDataObject {
        return json.fromJson(TopCommentsDataObject::class.java)
    }

}
