/*
 * Expression function getMonth: takes one datetime and returns its month as an integer from 1 to
 * 12, marked pure.
 */
package unnamed

import com.yandex.div.evaluable.EvaluableException
import java.util.Calendar

object GetMonthFunction : ExpressionFunction() {
    override val name: String = "getMonth"
    override val args: List<ArgumentType> = listOf(ArgumentType(ValueType.DATETIME))
    override val returnType: ValueType = ValueType.INTEGER
    override val isPure: Boolean = true

    @Throws(EvaluableException::class)
    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        // The cast relies on the argument matching the declared DATETIME type. A March date gives
        // Calendar.MONTH 2 and returns 3L.
        val fields = (args[0] as DateTimeValue).toFields()
        // Calendar months are zero-based
        return (fields[Calendar.MONTH] + 1).toLong()
    }
}
