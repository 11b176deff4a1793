/*
 * Serializes unsigned byte arrays through the kotlinx.serialization primitive array base, storing
 * each element as a signed byte. Reading appends each decoded byte to a builder after converting
 * it with toUByte. Writing encodes only the first size entries of the content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder as ElementDecoder
import kotlinx.serialization.encoding.CompositeEncoder as ElementEncoder
import kotlinx.serialization.internal.PrimitiveArraySerializer as PrimitiveArrayCodec
import kotlinx.serialization.internal.UByteArrayBuilder as UnsignedByteArrayBuilder

@ExperimentalUnsignedTypes
internal object UnsignedByteArraySerializer :
    PrimitiveArrayCodec<UByte, UByteArray, UnsignedByteArrayBuilder>(UByte.serializer()) {
    override fun UByteArray.collectionSize(): Int = size
    override fun UByteArray.toBuilder(): UnsignedByteArrayBuilder = UnsignedByteArrayBuilder(this)
    override fun empty(): UByteArray = UByteArray(0)
    override fun readElement(decoder: ElementDecoder, index: Int, builder: UnsignedByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte())
    }

    override fun writeContent(encoder: ElementEncoder, content: UByteArray, size: Int) {
        // For example, UByte 200 is written as byte -56, and readElement turns -56 back into 200,
        // so values above 127 round-trip unchanged.
        for (i in 0 until size) encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
    }
}
