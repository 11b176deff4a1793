/*
 * A single-method fun interface, so a lambda can serve as the validator.
 */
package unnamed

/** Whether a value read from DivKit JSON is acceptable (DivKit: com.yandex.div.internal.parser.ValueValidator). */
fun interface ValueValidator<T> {
    fun isValid(value: T): Boolean
}
