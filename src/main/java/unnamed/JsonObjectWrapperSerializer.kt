/*
 * Serializes a JsonObject by handing both directions to a map serializer of String keys and
 * JsonElement values, so the object travels as an ordinary key-to-element map. Its descriptor
 * copies that map's descriptor but reports the JsonObject serial name.
 */
package unnamed

import kotlinx.serialization.builtins.BuiltinSerializersKt as BuiltinSerializers
import kotlinx.serialization.descriptors.SerialDescriptor as DataDescriptor

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.KSerializer

/**
 * Serializer of [JsonObject] that reads and writes it as a map of string keys to JSON elements.
 */
object JsonObjectWrapperSerializer : KSerializer<JsonObject> {

    /**
     * Delegates every descriptor member to the map descriptor and overrides only serialName, so
     * formats see the JsonObject type name.
     */
    private object JsonObjectDescriptor : DataDescriptor by
    BuiltinSerializers.mapSerializer(BuiltinSerializers.serializerOf(String.Companion), JsonElementSerializer).descriptor {
        override val serialName: String = "kotlinx.serialization.json.JsonObject"
    }

    override val descriptor: DataDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        verifyDecoder(decoder)
        return JsonObject(
            BuiltinSerializers.mapSerializer(
                BuiltinSerializers.serializerOf(String.Companion),
                JsonElementSerializer
            ).deserialize(decoder)
        )
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        verifyEncoder(encoder)
        // The JsonObject is passed directly as the map value because it implements Map<String,
        // JsonElement>.
        BuiltinSerializers.mapSerializer(
            BuiltinSerializers.serializerOf(String.Companion),
            JsonElementSerializer
        ).serialize(encoder, value)
    }
}
