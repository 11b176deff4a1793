/*
 * Maps a binary operator token to an operation on two numbers and returns the result as a Double.
 */
package unnamed

/**
 * DivKit's arithmetic of expression numbers (the sum and multiplication functions): the operation on two numbers,
 * as a Double.
 */
enum class Arithmetic(private val operation: (Double, Double) -> Double) {
    ADD({ left, right -> left + right }),
    MULTIPLY({ left, right -> left * right }),
    ;

    /**
     * Both operands are cast to Number, so a non-number throws ClassCastException; e.g. 2 and 3L
     * multiply to 6.0.
     */
    fun evaluate(context: NumberContext, left: Any, right: Any): Any =
        operation((left as Number).toDouble(), (right as Number).toDouble())

    companion object {
        /** The operation the operator token names. */
        @JvmStatic
        fun evaluate(operator: Token.Operator.Binary, left: Any, right: Any): Any = when (operator) {
            Token.Operator.Binary.Factor.Multiplication -> MULTIPLY.evaluate(NumberContext.DEFAULT, left, right)
        }
    }
}
