package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor as DataDescriptor
import kotlinx.serialization.modules.SerializersModule as DescriptorModule

import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Writes the values of a [Serializer]: primitives directly and structures through a [CompositeEncoder].
 */
public interface Encoder {

    public val serializersModule: DescriptorModule

    public fun encodeNull()

    /**
     * Hands off to the serializer, which calls back into this encoder for each value it writes.
     */
    public fun <T> encodeSerializableValue(serializer: Serializer<T>, value:T) {
        serializer.serialize(this, value)
    }

    public fun encodeChar(value:Char)

    /**
     * Called before encoding a nullable value of type T if this value is non-null.
     */
    public fun encodeNotNullMark() {
        // nothing
    }


    public fun encodeBoolean(value: Boolean)

    public fun encodeByte(value: Byte)

    public fun encodeShort(value: Short)

    /** Serializes and writes an Int into this stream */
    public fun encodeInt(value: Int)

    /** Serializes and writes a Long into this stream */
    public fun encodeLong(value: Long)

    public fun encodeFloat(value: Float)

    public fun encodeDouble(value: Double)

    public fun encodeString(value: String)


    /**
     * Serializes an instance of the [enumDescriptor] type with a proper type and value of [index].
     */

    public fun encodeEnum(enumDescriptor: DataDescriptor, index: Int)


    public fun beginStructure(descriptor: DataDescriptor): CompositeEncoder

    /**
     * Begins a collection of [collectionSize] elements; by default the same as [beginStructure].
     */
    public fun beginCollection(descriptor: DataDescriptor, collectionSize: Int) : CompositeEncoder {
        // collectionSize is dropped here, so encoders that need the element count must override
        // this.
        return beginStructure(descriptor)
    }



    /**
     * Returns an encoder for the single value of an inline type described by descriptor.
     */
    public fun encodeInline(descriptor: DataDescriptor): Encoder

    /**
     * Encodes a value that may be null. Unless the descriptor is nullable, a null is written with
     * [encodeNull] and a present value is preceded by [encodeNotNullMark].
     */
    public fun <T> encodeNullableSerializableValue(
        serializer: Serializer<T>,
        value: T
    ) {
        // With a nullable descriptor the serializer writes null itself, so neither encodeNull nor
        // a not-null mark is added here.
        if (serializer.descriptor.isNullable) {
            encodeSerializableValue(serializer, value)
            return
        }

        // A non-nullable descriptor cannot write null, so null is signalled out of band.
        if (value == null) {
            encodeNull()
        } else {
            encodeNotNullMark()
            encodeSerializableValue(serializer, value)
        }
    }
}
