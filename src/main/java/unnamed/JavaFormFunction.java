/*
 * Gives a DivKit expression function its name, arguments, result type and flags as getter methods
 * with defaults, and leaves evaluate to subclasses. The getters form chains in which each calls
 * the next, so overriding one link changes every getter above it. name() and functionName() lead
 * to getName() and then to getFunctionName(). argumentTypes() passes through getArgTypes() and
 * getArgumentTypes() to getParameters(), and resultType() passes through getReturnType() to
 * getResultType(). isVariadic reads the argument chain from its top end.
 */
package unnamed;

import com.yandex.div.evaluable.EvaluableException;
import com.yandex.div.evaluable.EvaluableType;
import com.yandex.div.evaluable.EvaluationContext;
import com.yandex.div.evaluable.ExpressionContext;
import com.yandex.div.evaluable.FunctionArgument;
import java.util.Collections;
import java.util.List;

/**
 * DivKit's expression function (com.yandex.div.evaluable.Function, a stand-in in stubs/) in the Java form some copies
 * were written against: its name, arguments, result type and flags are getter methods (getName(), getParameters(),
 * isVariadic(), ...), which the Kotlin stand-in declares as properties. The copies name it through an import
 * (`import unnamed.JavaFormFunction as ExpressionFunction`). Each getter has a plain default; evaluate is the function's.
 */
public abstract class JavaFormFunction {
    /**
     * Null means the result type falls back to STRING.
     */
    private final EvaluableType declaredResultType;

    protected JavaFormFunction() {
        // No declared type, so getResultType gives STRING.
        this(null);
    }

    protected JavaFormFunction(EvaluableType resultType) {
        declaredResultType = resultType;
    }

    public String getName() {
        return getFunctionName();
    }

    public String getFunctionName() {
        // Without an override, the name is the subclass's simple class name.
        return getClass().getSimpleName();
    }

    public String name() {
        return getName();
    }

    public String functionName() {
        return getName();
    }

    public List<FunctionArgument> getParameters() {
        // No arguments by default, which also makes isVariadic false.
        return Collections.emptyList();
    }

    public List<FunctionArgument> getArgumentTypes() {
        return getParameters();
    }

    public List<FunctionArgument> getArgTypes() {
        return getArgumentTypes();
    }

    public List<FunctionArgument> argumentTypes() {
        return getArgTypes();
    }

    public EvaluableType getResultType() {
        // The declared type, or STRING when none was given.
        return declaredResultType != null ? declaredResultType : EvaluableType.STRING;
    }

    public EvaluableType getReturnType() {
        return getResultType();
    }

    public EvaluableType resultType() {
        return getReturnType();
    }

    public boolean isVariadic() {
        // Reads through argumentTypes(), so an override anywhere along that chain counts.
        List<FunctionArgument> args = argumentTypes();
        // Only the last argument can make the function variadic, and an empty list never does.
        return !args.isEmpty() && args.get(args.size() - 1).isVariadic();
    }

    public boolean isPure() {
        // Pure unless a subclass says otherwise.
        return true;
    }

    /** Whether the function is called as a method of its first argument. */
    public boolean isMethod() {
        return false;
    }

    /**
     * Subclasses compute the result here from the evaluated args and may throw EvaluableException.
     */
    protected abstract Object evaluate(EvaluationContext evaluationContext, ExpressionContext expressionContext,
            List<Object> args) throws EvaluableException;
}
