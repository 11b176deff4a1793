/*
 * The nested sealed interfaces form a type hierarchy, so Multiplication is at once a Factor,
 * Binary, Operator and Token.
 */
package unnamed

/** A token of DivKit's expression language; only the operator the copies name is here. */
sealed interface Token {
    sealed interface Operator : Token {
        sealed interface Binary : Operator {
            sealed interface Factor : Binary {
                object Multiplication : Factor
            }
        }
    }
}
