/*
 * Wraps one of two shape kinds, a rounded rectangle or a circle, in a sealed type. Both typeName
 * and value pick their result by subclass, so each branch set must cover every subclass. Parsing
 * and JSON output both go through the shape parser that ServiceLocator's component supplies.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class DivShape : DivSerializable, TypedSerializer<ShapeTemplate> {

    class RoundedRectangle(val value: DivRoundedRectangleShapeTemplate) : DivShape()
    class Circle(val value: CircleShape) : DivShape()

    fun typeName(): String {
        return when (this) {
            is RoundedRectangle -> "rounded_rectangle"
            is Circle -> "circle"
        }
    }

    fun value(): Any {
        return when (this) {
            is RoundedRectangle -> value
            is Circle -> value
        }
    }

    companion object {
        /**
         * Adapts parse to a (environment, json) function so that it can be passed where a creator
         * is expected, leaving topLevel at its default of false.
         */
        private val CREATOR: (ParsingEnvironment, JSONObject) -> DivShape = { env, it -> parse(env, json = it) }

        @Throws(ParsingException::class)
        fun parse(env: ParsingEnvironment, topLevel: Boolean = false, json: JSONObject): DivShape {
            return ServiceLocator.component().shapeParser().value.deserialize(env, json)
        }
    }

    override fun toJson(): JSONObject {
        // Serializes with the environment from ServiceLocator rather than one supplied by the
        // caller.
        return ServiceLocator.component().shapeParser().value.serialize(ServiceLocator.environment(), this)
    }
}
