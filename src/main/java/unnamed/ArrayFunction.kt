package unnamed

import unnamed.JavaFormFunction as FunctionBase
import org.json.JSONArray

abstract class ArrayFunction : FunctionBase(ValueType.ARRAY) {
    protected override fun evaluate(
        evaluationContext: EvaluationContext,
        expressionContext: ExpressionContext,
        args: List<Any?>
    ): Any? {
        // Evaluation is delegated by function name and method flag to the shared invoker.
        val result = FunctionUtils.invokeFunction(functionName(), args, isMethod())
        // Anything other than a JSON array is reported as a wrong result type
        return result as? JSONArray ?: FunctionUtils.reportWrongType(
            functionName(),
            args,
            resultType(),
            result, isMethod()
        )
    }
}
