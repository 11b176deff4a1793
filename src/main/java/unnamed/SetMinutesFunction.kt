/*
 * Implements the pure expression function setMinutes, which takes a datetime and an integer. It
 * returns a new datetime whose minute field is replaced and whose timezone is kept.
 */
package unnamed

import unnamed.DateTimeValue as DateTime
import unnamed.JavaFormFunction as ExpressionFunction
import com.yandex.div.evaluable.EvaluableException
import java.util.Calendar

object SetMinutesFunction : ExpressionFunction() {
    private val argTypes = listOf(ArgumentType(ValueType.DATETIME), ArgumentType(ValueType.INTEGER))

    override fun getFunctionName(): String = "setMinutes"

    override fun getArgTypes(): List<ArgumentType> {
        return argTypes
    }

    override fun getResultType(): ValueType = ValueType.DATETIME
    override fun isPure(): Boolean = true

    @Throws(EvaluableException::class)
    override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any>
    ): Any {
        val dateTime = args[0] as DateTime
        val minutes = args[1] as Long
        // Both bounds are inclusive; values such as 60 or -1 are reported through
        // throwArgumentError before the calendar is touched.
        if (minutes > 59 || minutes < 0)
            EvaluableErrors.throwArgumentError(getFunctionName(), args, "Expecting minutes in [0..59], instead got $minutes.")
        val calendar = dateTime.toFields()
        // Only the minute field changes; for example, 10:45 with 5 gives 10:05, and the hour and
        // seconds stay the same.
        calendar[Calendar.MINUTE] = minutes.toInt()
        return DateTime(calendar.timeInMillis, dateTime.timezone)
    }
}
