/*
 * Defines a pure expression function named toString that takes one NUMBER argument and returns it
 * as a STRING.
 */
package unnamed

import com.yandex.div.evaluable.Function
import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.FunctionArgument
import com.yandex.div.evaluable.EvaluationContext
import com.yandex.div.evaluable.ExpressionContext

object ToStringFunction : Function() {

    override val name: String
        get() = "toString"

    override val declaredArgs: List<FunctionArgument> = listOf(FunctionArgument(EvaluableType.NUMBER))

    override val resultType: EvaluableType
        get() = EvaluableType.STRING

    override val isPure: Boolean
        get() = true

    override fun evaluate(evaluationContext: EvaluationContext,
            expressionContext: ExpressionContext, args: List<Any>): Any {

        // Expects a Double as the first argument; Kotlin's Double.toString renders 3 as "3.0" and
        // 1e7 as "1.0E7".
        return (args.first() as Double).toString()
    }

}
