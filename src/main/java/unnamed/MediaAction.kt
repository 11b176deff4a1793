/*
 * Holds a media action as two expressions, a playback state and an id, which are compared by
 * evaluating them against resolvers and are converted to and from JSON by a shared parser
 * component. The nested enum maps each state to and from its string form. hash() stores its value
 * in a field after the first call.
 */
package unnamed

import org.json.JSONObject

class MediaAction(
    @JvmField val action: Expression<PlaybackState>,
    @JvmField val id: Expression<String>
) : JsonEncodable, Hashable {

    enum class PlaybackState(private val value: String) {
        START("start"),
        PAUSE("pause");

        companion object PlaybackStateConverter {

            @JvmField
            val TO_STRING: (PlaybackState) -> String = { value: PlaybackState -> toValue(value) }

            @JvmField
            val FROM_STRING: (String) -> PlaybackState? = { value: String -> fromValue(value) }

            fun toValue(obj: PlaybackState): String {
                return obj.value
            }

            /**
             * Matching is exact, so any other string, including "Start" or "", yields null instead
             * of throwing.
             */
            fun fromValue(value: String): PlaybackState? {
                return when (value) {
                    START.value -> START
                    PAUSE.value -> PAUSE
                    else -> null
                }
            }
        }
    }

    private var hashCache: Int? = null

    /**
     * Each side is evaluated with its own resolver, so actions built from different expressions
     * are equivalent when their current values match; a null other never is.
     */
    fun equivalent(other: MediaAction?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        return action.evaluate(resolver) == other.action.evaluate(otherResolver) &&
            id.evaluate(resolver) == other.id.evaluate(otherResolver)
    }

    // Computed once, then served from the cache
    override fun hash(): Int {
        // The hash sums the expressions' own hash codes, not their evaluated values.
        return hashCache ?: (MediaAction::class.hashCode() +
            action.hashCode() +
            id.hashCode())
            .also {
                hashCache = it
            }
    }

    override fun toJson(): JSONObject {
        return parserComponent.mediaActionJsonParser.value.toJson(parsingContext, this)
    }

    companion object {

        private val CREATOR: (ParsingEnvironment, JSONObject) -> MediaAction = { env, it ->
            fromJson(env, it)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): MediaAction {
            return parserComponent.mediaActionJsonParser.value.fromJson(env, json)
        }
    }
}
