/*
 * A closed choice of transition template, holding either a set template or a change-bounds
 * template, with its type tag and the wrapped value. Writing to JSON and parsing from it both go
 * through the shared transitionTemplateParser from component(), so both directions depend on that
 * parser.
 */
package unnamed

import org.json.JSONObject

sealed class TransitionVariant : DivSerializable, TypedSerializer<TransitionVariantTemplate> {

    class SetVariant(val value: SetTemplate) : TransitionVariant()

    class ChangeBoundsVariant(val value: ChangeBoundsTemplate) : TransitionVariant()

    /**
     * The when has no else branch, so a new subclass will not compile until it is given a tag
     * here.
     */
    val type: String
        get() = when (this) {
            is SetVariant -> "set"
            is ChangeBoundsVariant -> "change_bounds"
        }

    val rawValue: Any
        get() = when (this) {
            is SetVariant -> value
            is ChangeBoundsVariant -> value
        }

    override fun toJson(): JSONObject {
        return component().transitionTemplateParser.value.serialize(environment(), this)
    }

    companion object {

        /**
         * Wraps parse and leaves topLevel at its default of false.
         */
        private val CREATOR: (ParsingEnvironment, JSONObject) -> TransitionVariant = { env, it -> parse(env = env, json = it) }

        fun parse(env: ParsingEnvironment, topLevel: Boolean = false, json: JSONObject): TransitionVariant {
            return component().transitionTemplateParser.value.deserialize(env, json)
        }

    }
}
