/*
 * Handles JsonArray by treating it as a list of JsonElement values. It delegates to
 * ListSerializer(JsonElementSerializer) in both directions and wraps a decoded list back into a
 * JsonArray. The descriptor copies that list descriptor but reports its own serial name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as DataDescriptor

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder as InlineDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray as ContentList
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.asJsonDecoder
import kotlinx.serialization.json.asJsonEncoder
import kotlinx.serialization.KSerializer

/**
 * Serializer for [ContentList] class.
 */
public object JsonArraySerializer : KSerializer<ContentList> {
    override val descriptor: DataDescriptor = JsonArrayDescriptor

    override fun deserialize(decoder: InlineDecoder): ContentList {
        // The result is unused. The call only checks the decoder, failing for a non-JSON decoder,
        // so this serializer works with the Json format alone.
        decoder.asJsonDecoder()
        return ContentList(ListSerializer(JsonElementSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: ContentList) {
        encoder.asJsonEncoder()
        ListSerializer(JsonElementSerializer).serialize(encoder, value)
    }

    /**
     * Delegates every descriptor property to the list descriptor except serialName.
     */
    private object JsonArrayDescriptor : DataDescriptor by ListSerializer(JsonElementSerializer).descriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonArray"
    }
}
