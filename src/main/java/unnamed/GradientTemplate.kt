/*
 * Holds a gradient template's angle, color-stop list and color list as expression fields, with a
 * nested template for one color stop that holds a color and a position. Both classes can be built
 * through their field constructors, while their JSON constructors first fill every field with an
 * empty field and then always throw UnsupportedOperationException, as do the PARSER lambdas that
 * call them. toJson gets a serializer from the component held by ServiceLocator and passes it the
 * locator's context and this instance.
 */
package unnamed

import org.json.JSONObject

class GradientTemplate : DivSerializable, TypedSerializer<Gradient> {

    class ColorStopTemplate : DivSerializable, TypedSerializer<Gradient.GradientStop> {

        @JvmField
        val color: ExpressionField<Expression<Int>>
        @JvmField
        val position: ExpressionField<Expression<Double>>

        constructor(
            color: ExpressionField<Expression<Int>>,
            position: ExpressionField<Expression<Double>>
        ) {
            this.color = color
            this.position = position
        }

        constructor(
            env: ParsingEnvironment,
            previous: GradientTemplate.ColorStopTemplate? = null,
            topLevel: Boolean = false,
            json: JSONObject
        ) : this(ExpressionField.empty(false), ExpressionField.empty(false)) {
            // The condition is always true, so this constructor never completes and the object
            // built by the this(...) call is never returned.
            if (true) throw UnsupportedOperationException("Do not use this constructor directly.")
        }

        override fun toJson(): JSONObject {
            return ServiceLocator.getComponent().getColorStopSerializer().value
                .serialize(ServiceLocator.getContext(), this)
        }

        companion object {
            private val PARSER: (ParsingEnvironment, JSONObject) -> GradientTemplate.ColorStopTemplate =
                { env, it -> GradientTemplate.ColorStopTemplate(env, null, false, it) }
        }
    }

    @JvmField
    val angle: ExpressionField<Expression<Long>>
    @JvmField
    val colorMap: ExpressionField<List<GradientTemplate.ColorStopTemplate>>
    @JvmField
    val colors: ExpressionField<ExpressionList<Int>>

    constructor(
        angle: ExpressionField<Expression<Long>>,
        colorMap: ExpressionField<List<GradientTemplate.ColorStopTemplate>>,
        colors: ExpressionField<ExpressionList<Int>>
    ) {
        this.angle = angle
        this.colorMap = colorMap
        this.colors = colors
    }

    constructor(
        env: ParsingEnvironment,
        previous: GradientTemplate? = null,
        topLevel: Boolean = false,
        json: JSONObject
    ) : this(ExpressionField.empty(false), ExpressionField.empty(false), ExpressionField.empty(false)) {
        if (true) throw UnsupportedOperationException("Do not use this constructor directly.")
    }

    override fun toJson(): JSONObject {
        // The serializer is read from the component on every call, so this class keeps no
        // reference to it.
        return ServiceLocator.getComponent().getGradientSerializer().value
            .serialize(ServiceLocator.getContext(), this)
    }

    companion object {
        private val DEFAULT_ANGLE = Expression.constant(0L)
        private val PARSER: (ParsingEnvironment, JSONObject) -> GradientTemplate =
            { env, it -> GradientTemplate(env, null, false, it) }
    }
}
