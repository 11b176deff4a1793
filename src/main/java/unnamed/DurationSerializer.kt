/*
 * Serializes a kotlin.time Duration as its ISO-8601 text, such as PT1H30M, and parses that text
 * back.
 */
package unnamed

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DurationSerializer : KSerializer<Duration> {
    override fun deserialize(decoder: Decoder): Duration {
        // parseIsoString throws IllegalArgumentException when the string is not a valid ISO
        // duration.
        return Duration.parseIsoString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Duration) {
        encoder.encodeString(value.toIsoString())
    }
    /**
     * Declared as a primitive string, so formats write it as a plain string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.time.Duration", PrimitiveKind.STRING)
}
