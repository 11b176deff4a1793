/*
 * Serializes byte arrays element by element through kotlinx.serialization's internal primitive
 * array serializer, which is reachable here only because visibility checks are suppressed.
 * Decoding appends each byte to a builder. Encoding writes the first size bytes in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder as CompositeReader
import kotlinx.serialization.internal.PrimitiveArraySerializer as ArraySerializer

import kotlinx.serialization.internal.ByteArrayBuilder
import kotlinx.serialization.encoding.CompositeEncoder

internal class ByteArraySerializer2 private constructor():
    ArraySerializer<Byte,ByteArray,ByteArrayBuilder>(Byte.serializer()) {
    companion object {
        /**
         * Single shared instance; the private constructor makes this the only way to obtain the
         * serializer.
         */
        @JvmField
        val instance =
            ByteArraySerializer2()
    }

    override fun ByteArray.collectionSize() = size

    override fun empty() = ByteArray(0)

    override fun readElement(decoder: CompositeReader, index: Int, builder: ByteArrayBuilder, isLast: Boolean) {
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    override fun ByteArray.toBuilder() = ByteArrayBuilder(this)

    override fun writeContent(encoder: CompositeEncoder, content: ByteArray, size: Int) {
        for (i1 in 0 until size) encoder.encodeByteElement(descriptor, i1, content[i1])
    }
}
