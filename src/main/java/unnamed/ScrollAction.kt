/*
 * Describes a scroll to the element named by id, with animation, item count, offset and overflow
 * mode all held as expressions that are resolved later. Every field except id has a default:
 * animated is true, item count and offset are 0, and overflow is CLAMP. JSON conversion in both
 * directions goes through the scrollActionParser from the service locator.
 */
package unnamed

import org.json.JSONObject

class ScrollAction(
    @JvmField val animated: Expression<Boolean> = DEFAULT_ANIMATED,
    @JvmField val id: Expression<String>,
    @JvmField val itemCount: Expression<Long> = DEFAULT_ITEM_COUNT,
    @JvmField val offset: Expression<Long> = DEFAULT_OFFSET,
    @JvmField val overflow: Expression<Mode> = DEFAULT_OVERFLOW
) : DivSerializable, Hashable {

    /**
     * Each mode keeps its JSON spelling, and fromString matches it exactly: "ring" gives RING,
     * while "Ring" or any other string gives null.
     */
    enum class Mode(private val value: String) {
        CLAMP("clamp"),
        RING("ring");

        companion object {
            @JvmField
            val FROM_STRING: (String) -> Mode? = { value -> fromString(value) }
            @JvmField
            val TO_STRING: (Mode) -> String = { value -> toString(value) }

            fun fromString(value: String): Mode? =
                when (value) {
                    CLAMP.value -> CLAMP
                    RING.value -> RING
                    else -> null
                }

            fun toString(obj: Mode): String = obj.value
        }
    }

    private var hash: Int? = null

    /**
     * Compares the values the expressions resolve to, each side with its own resolver, so actions
     * built from different expressions still match when they resolve alike. Evaluation stops at
     * the first field that differs.
     */
    fun isEquivalentTo(other: ScrollAction?, resolver: Resolver, otherResolver: Resolver): Boolean {
        if (other == null) return false
        return animated.evaluate(resolver) == other.animated.evaluate(otherResolver) &&
                id.evaluate(resolver) == other.id.evaluate(otherResolver) &&
                itemCount.evaluate(resolver) == other.itemCount.evaluate(otherResolver) &&
                offset.evaluate(resolver) == other.offset.evaluate(otherResolver) &&
                overflow.evaluate(resolver) == other.overflow.evaluate(otherResolver)
    }

    /**
     * The hash is a plain sum of the class hash and each expression's hash, so the order of the
     * fields does not affect it. It is computed on the first call and kept in hash, and later
     * calls return that stored value.
     */
    override fun computeHash(): Int {
        hash?.let { return it }
        val result = ScrollAction::class.hashCode() +
                animated.hashCode() +
                id.hashCode() +
                itemCount.hashCode() +
                offset.hashCode() +
                overflow.hashCode()
        hash = result
        return result
    }

    override fun toJson(): JSONObject {
        return ServiceLocator.getParserComponent().scrollActionParser.value
            .serialize(ServiceLocator.getParsingContext(), this)
    }

    companion object {
        private val DEFAULT_ANIMATED: Expression<Boolean> = Expression.constant(true)
        private val DEFAULT_ITEM_COUNT: Expression<Long> = Expression.constant(0L)
        private val DEFAULT_OFFSET: Expression<Long> = Expression.constant(0L)
        private val DEFAULT_OVERFLOW: Expression<Mode> = Expression.constant(Mode.CLAMP)

        private val FROM_JSON: (ParsingEnvironment, JSONObject) -> ScrollAction = { env, json ->
            fromJson(env, json)
        }

        fun fromJson(env: ParsingEnvironment, json: JSONObject): ScrollAction {
            return ServiceLocator.getParserComponent().scrollActionParser.value.deserialize(env, json)
        }
    }
}
