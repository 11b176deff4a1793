package unnamed

import kotlinx.serialization.encoding.Encoder as ValueEncoder

import kotlinx.serialization.descriptors.SerialDescriptor as DataDescriptor

/**
 * Writes values of type T through an encoder described by descriptor.
 */
internal interface Serializer<T> {
    /**
     * Serializer descriptor
     */
    public val descriptor: DataDescriptor

    /**
     * Serializes [value]
     *
     * @param encoder encoder to write the value to
     * @param value object to serialize
     */
    public fun serialize(encoder: ValueEncoder, value: T)
}
