/*
 * Wraps a predicate over a JSON value; isTypeValid just applies it, so the lambda alone decides
 * validity.
 */
package unnamed

/**
 * Whether a JSON value is of the type a DivKit field wants (DivKit: com.yandex.div.internal.parser.TypeHelper):
 * the readers check each value they take with one.
 */
class TypeHelper<T>(private val valid: (Any) -> Boolean) {
    fun isTypeValid(value: Any): Boolean = valid(value)
}
