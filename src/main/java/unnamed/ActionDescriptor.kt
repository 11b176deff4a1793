/*
 * Defines a two-argument colour function whose work is split: a subclass supplies the name and the
 * setter lambda, and evaluate checks the ratio before handing both arguments to that lambda.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.FunctionArgument
import com.yandex.div.evaluable.types.Color

/**
 * A DivKit expression function that sets one component of a colour (DivKit: ColorComponentSetter, the base of
 * setColorAlpha/Red/Green/Blue): it takes the colour and the component as a ratio 0..1 and returns the colour
 * [componentSetter] makes; a ratio outside 0..1 fails the evaluation. The function's name is its [actionName].
 */
abstract class ActionDescriptor(private val componentSetter: (Color, Double) -> Color) : ExpressionFunction() {
    abstract val actionName: String

    override val name: String get() = actionName

    /**
     * The order here must match evaluate, which reads args[0] as the Color and args[1] as the
     * Number.
     */
    override val parameters: List<FunctionArgument> =
        listOf(FunctionArgument(EvaluableType.COLOR), FunctionArgument(EvaluableType.NUMBER))

    override val resultType: EvaluableType get() = EvaluableType.COLOR

    override fun evaluate(evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any>): Any {
        val ratio = (args[1] as Number).toDouble()
        // The bounds are inclusive, so 0.0 and 1.0 pass, while 1.5 or -0.1 go to the evaluation
        // error.
        if (ratio < 0.0 || ratio > 1.0) {
            EvaluableErrors.evaluationError(name, args, "Value out of range 0..1.")
        }
        return componentSetter(args[0] as Color, ratio)
    }
}
