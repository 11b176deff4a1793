/*
 * Serializes FloatArray values one element at a time through the kotlinx.serialization
 * primitive-array base class. Decoding appends each float to a growable builder, and encoding
 * writes the first size floats in index order. The file-level suppression is what lets this object
 * use the library's internal builder and base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.FloatArrayBuilder
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(Float.serializer()) {

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)

    override fun FloatArray.collectionSize(): Int = size

    override fun empty(): FloatArray = FloatArray(0)

    override fun readElement(
            decoder: CompositeDecoder,
            index: Int,
            builder: FloatArrayBuilder,
            checkIndex: Boolean,
    ) {
        builder.append(decoder.decodeFloatElement(descriptor, index))
    }

    override fun writeContent(
            encoder: CompositeEncoder,
            content: FloatArray,
            size: Int,
    ) {
        for (i in 0 ..< size) {
            encoder.encodeFloatElement(descriptor, i, content[i])
        }
    }

}
