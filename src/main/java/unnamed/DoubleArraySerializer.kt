/*
 * Serializes DoubleArray values through the kotlinx.serialization primitive-array base class:
 * decoding appends each double element to a DoubleArrayBuilder, and encoding writes elements by
 * index. The suppressions allow subclassing the library's internal PrimitiveArraySerializer and
 * extending DoubleArrayBuilder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package unnamed

import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.DoubleArrayBuilder
import kotlinx.serialization.internal.PrimitiveArraySerializer

object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(Double.serializer()) {
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeDoubleElement(descriptor, index))
    }
    override fun DoubleArray.collectionSize(): Int = size
    override fun DoubleArray.toBuilder(): DoubleArrayBuilder {
        return DoubleArrayBuilder(this)
    }

    override fun empty(): DoubleArray {
        return DoubleArray(0)
    }

    override fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) {
        // Indices 0 until size are written, so content[it] throws if size is larger than the array
        // length.
        repeat(size) {
            encoder.encodeDoubleElement(descriptor, it, content[it])
        }
    }
}
