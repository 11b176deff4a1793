/*
 * Declares a reader for structured values shaped like kotlinx.serialization's composite decoding.
 * A caller gets a collection size or a stream of element indices, reads each element with the
 * typed method for its descriptor and index, then calls endStructure. The descriptor property is
 * typed as a serializers module.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder as InlineDecoder

import kotlinx.serialization.descriptors.SerialDescriptor as DataDescriptor
import kotlinx.serialization.modules.SerializersModule as DescriptorModule

import kotlinx.serialization.DeserializationStrategy

internal interface CompositeReader {
    val descriptor: DescriptorModule

    /**
     * The default of false tells callers not to read elements in order by position, but to ask
     * decodeElementIndex for each one.
     */
    fun decodeSequentially(): Boolean = false

    fun decodeCollectionSize(desc: DataDescriptor): Int

    /**
     * -1 equals the library's DECODE_DONE, so an implementation that keeps this default reports no
     * elements at all.
     */
    fun decodeElementIndex(descriptor: DataDescriptor): Int = -1

    fun decodeBooleanElement(desc: DataDescriptor, index: Int): Boolean

    fun decodeByteElement(desc: DataDescriptor, index: Int): Byte

    fun decodeShortElement(desc: DataDescriptor, index: Int): Short

    fun decodeIntElement(desc: DataDescriptor, index: Int): Int

    fun decodeLongElement(desc: DataDescriptor, index: Int): Long

    fun decodeFloatElement(desc: DataDescriptor, index: Int): Float

    fun decodeDoubleElement(desc: DataDescriptor, index: Int): Double

    fun decodeCharElement(desc: DataDescriptor, index: Int): Char

    fun decodeStringElement(desc: DataDescriptor, index: Int): String

    fun decodeInlineElement(desc: DataDescriptor, index: Int): InlineDecoder

    /**
     * The return type is non-null even though the deserializer may yield null; nullable elements
     * have their own method below.
     */
    fun <T : Any> decodeSerializableElement(
        desc: DataDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T? = null
    ): T

    fun <T : Any> decodeNullableSerializableElement(
        desc: DataDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T?

    fun endStructure(desc: DataDescriptor)
}
