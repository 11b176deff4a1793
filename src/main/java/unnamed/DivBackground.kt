/*
 * A sealed union of the two background kinds, solid and particles, each wrapping its own model.
 * value() and typeName match on the subclass to expose the wrapped object and its type tag. Both
 * JSON directions delegate to the shared divBackgroundParser from BuiltInParsers. json serializes
 * with the built-in parsing context, and parse deserializes with the caller's environment.
 */
package unnamed

import unnamed.JsonWritable as JsonSerializable
import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class DivBackground: JsonEncodable, JsonSerializable<DivBackgroundModel> {

    class Solid(val value: SolidBackground) : DivBackground()
    class Particles(val value: ParticlesBackground) : DivBackground()

    fun value(): Any =
        when(this) {
            is Solid -> value
            is Particles -> value
        }

    /**
     * The tag tells the variants apart, e.g. a Solid gives "solid".
     */
    val typeName: String
        get() = when(this) {
            is Solid -> "solid"
            is Particles -> "particles"
        }

    /**
     * Serializes again on every access instead of caching the result.
     */
    override val json: JSONObject
        get() = BuiltInParsers.parserComponent().divBackgroundParser.value.serialize(BuiltInParsers.parsingContext(), this)


    companion object {
        private val CREATOR: (ParsingEnvironment, JSONObject) -> DivBackground =
            { env, json -> parse(env, json = json) }

        // Parser failures reach the caller as ParsingException.
        @Throws(ParsingException::class)
        fun parse(env: ParsingEnvironment, top: Boolean = false, json: JSONObject): DivBackground =
            BuiltInParsers.parserComponent().divBackgroundParser.value.deserialize(env, json)
    }
}
