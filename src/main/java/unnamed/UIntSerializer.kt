package unnamed

/**
 * Serializes an unsigned value through its underlying Int, named "kotlin.UInt" in the descriptor.
 */
object UIntSerializer : qh4<t18> {
    override val descriptor: d27 = r74.a("kotlin.UInt", l00.A(t84.a))

    // The unsigned value is stored inline as its underlying Int.
    fun decodeInt(decoder: x51): Int {
        return t18.b(decoder.g(descriptor).w())
    }

    fun encodeInt(encoder: by2, i: Int) {
        encoder.u(descriptor).p(i)
    }

    override fun deserialize(decoder: x51): t18 = t18.a(decodeInt(decoder))

    override fun serialize(encoder: by2, value: t18) {
        encodeInt(encoder, value.g())
    }
}
