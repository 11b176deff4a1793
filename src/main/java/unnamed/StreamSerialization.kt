package unnamed

import java.io.InputStream
import java.io.OutputStream

/**
 * Deserializes the contents of [stream] into an object of type [T] using given [deserializer].
 */
fun <T> SerializationFormat.decodeFromStream(deserializer: Deserializer<T>, stream: InputStream): T {
    // The wrapper is closed in the finally block, so the caller's stream is closed after decoding,
    // even when decoding throws.
    val input = StreamInput(stream)
    return try {
        StreamCodec.decode(this, deserializer, input)
    } finally {
        input.close()
    }
}

/**
 * Serializes the given [value] into the [stream] using given [serializer].
 */
fun <T> SerializationFormat.encodeToStream(serializer: Serializer<in T>, value: T, stream: OutputStream) {
    // The wrapper is closed in the finally block, so the caller's stream is closed after encoding,
    // even when encoding throws.
    val output = StreamOutput(stream)
    try {
        StreamCodec.encode(this, output, serializer, value)
    } finally {
        output.close()
    }
}
