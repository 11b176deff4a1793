/*
 * Serializes UInt with kotlinx.serialization as an inline value over Int; the file-level
 * suppressions and opt-ins allow use of the library's internal InlinePrimitiveDescriptor. Both
 * directions open an inline encoder or decoder on the same descriptor, so formats see one shape.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.InternalSerializationApi::class)
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.InlinePrimitiveDescriptor

object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor("kotlin.UInt", Int.serializer())

    // The unsigned value is stored inline as its underlying Int.
    fun decodeInt(decoder: Decoder): Int {
        return decoder.decodeInline(descriptor).decodeInt()
    }

    fun encodeInt(encoder: Encoder, i: Int) {
        encoder.encodeInline(descriptor).encodeInt(i)
    }

    /**
     * Bits are reinterpreted, not range-checked: a stored -1 decodes to 4294967295, and serialize
     * turns it back into -1.
     */
    override fun deserialize(decoder: Decoder): UInt = decodeInt(decoder).toUInt()

    override fun serialize(encoder: Encoder, value: UInt) {
        encodeInt(encoder, value.toInt())
    }
}
