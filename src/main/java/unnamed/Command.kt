/*
 * Base for expression functions that take a dictionary followed by string arguments, look up a
 * value through DictFunctions.getDictValue and return it as a URL. The found value must be a
 * String that FunctionUtils.toUrlOrNull accepts. Any other result, including a non-string, falls
 * through to throwWrongTypeException with the declared URL result type.
 */
package unnamed

import com.yandex.div.evaluable.types.Url
import unnamed.DictMethodFunction as ExpressionFunction

abstract class Command : ExpressionFunction() {
    open fun isStrict(): Boolean {
        return strict
    }

    /**
     * Never reassigned here, so lookups are non-strict unless a subclass overrides isStrict.
     */
    private var strict: Boolean = (false)

    override fun evaluate(
        evaluationContext: EvaluationContext, expressionContext: ExpressionContext, args: List<Any?>
    ): Any? {
        return DictFunctions.getDictValue(name(), args, isStrict()).let { str ->
            (str as? String)?.let { s -> FunctionUtils.toUrlOrNull(s)?.let { Url.from(it) } }
                ?: DictFunctions.throwWrongTypeException(name(), args, resultType(), str, isStrict())
        }
    }

    override fun argumentTypes(): List<ArgumentType> {
        return argTypes
    }

    override fun resultType(): ValueType {
        return returnType
    }

    override fun isVariadic(): Boolean {
        return variadic
    }

    private var variadic: Boolean = (false)

    private val argTypes = listOf(ArgumentType(ValueType.DICT), ArgumentType(ValueType.STRING, true))

    private val returnType = ValueType.URL
}
