/*
 * Adapts a serializer for non-null values so it can read and write nullable values of the same
 * type. On write, a present value is preceded by a not-null mark and handed to the wrapped
 * serializer, while null is encoded as null. On read, the decoded mark decides which of those two
 * paths runs. Visibility checks are suppressed so that the library's internal nullable descriptor
 * can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
package unnamed

import kotlinx.serialization.internal.SerialDescriptorForNullable as NullableDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder as InlineDecoder

import kotlinx.serialization.descriptors.SerialDescriptor as DataDescriptor

import kotlinx.serialization.KSerializer

class NullableSerializer<T : Any> (
        private val valueSerializer: KSerializer<T>) : KSerializer<T?> {

    /**
     * Reuses the wrapped descriptor marked as nullable, so formats see the same shape with null
     * allowed.
     */
    override val descriptor: DataDescriptor = NullableDescriptor(valueSerializer.descriptor)

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(valueSerializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: InlineDecoder): T? {
        return if (decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(valueSerializer)
        } else {
            decoder.decodeNull()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || NullableSerializer::class.java != other.javaClass) return false

        other as NullableSerializer<*>

        // Wrappers are equal when their wrapped serializers are equal, and hashCode below uses the
        // same serializer.
        if (valueSerializer != other.valueSerializer) return false

        return true
    }

    override fun hashCode(): Int {
        return valueSerializer.hashCode()
    }
}
