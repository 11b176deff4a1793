/*
 * Serializes UShort values for kotlinx.serialization as an inline wrapper over a Short, so the
 * format stores a signed 16-bit value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package unnamed

import kotlinx.serialization.internal.InlinePrimitiveDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        InlinePrimitiveDescriptor("kotlin.UShort", Short.serializer())

    override fun deserialize(decoder: Decoder): UShort {
        // toUShort keeps the bits, so -1 read from the format becomes 65535.
        return decoder.decodeInline(descriptor).decodeShort().toUShort()
    }

    override fun serialize(encoder: Encoder, obj: UShort) {
        // toShort keeps the bits, so 65535 is written as -1 and reads back unchanged.
        encoder.encodeInline(descriptor).encodeShort(obj.toShort())
    }
}
