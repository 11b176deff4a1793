package unnamed

import org.json.JSONObject

/**
 * getType and value use exhaustive when expressions, so a new subclass must be added to both.
 */
sealed class DivFilter : JsonEncodable, JsonTemplate<FilterEntity> {
    /**
     * Blur filter.
     */
    class Blur(val value: BlurValue) : DivFilter()

    /**
     * RTL mirror filter.
     */
    class RtlMirror(val value: DivTemplate) : DivFilter()

    /**
     * Parsing goes through the shared filterParser, which toJson also uses.
     */
    companion object {

        /** Creator function for DivFilter class. */
        private val CREATOR = { env: ParsingEnvironment, json: JSONObject ->
            fromJson(env, json = json)
        }

        /** Helper function for constructing DivFilter from jsonObject. */
        fun fromJson(env: ParsingEnvironment, z: Boolean = false, json: JSONObject): DivFilter =
            ServiceLocator.parserComponent().filterParser.value
                .parse(env, json)
    }

    /**
     * Returns type of this DivFilter instance as a string.
     */
    fun getType(): String =
        when (this) {
            is Blur -> "blur"
            is RtlMirror -> "rtl_mirror"
        }

    /**
     * Returns the wrapped value of this DivFilter instance.
     */
    fun value(): Any =
        when (this) {
            is Blur -> value
            is RtlMirror -> value
        }

    /**
     * Serializes with the global parsing context, not the environment passed to fromJson.
     */
    override fun toJson(): JSONObject =
        ServiceLocator.parserComponent().filterParser.value
            .serialize(ServiceLocator.parsingContext(), this)
}
