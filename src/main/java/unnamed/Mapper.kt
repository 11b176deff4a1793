/*
 * An untyped one-argument function; both input and output may be null.
 */
package unnamed

/** Maps one value to another (FunctionAdapter adapts a lambda to it). */
interface Mapper {
    fun apply(t: Any?): Any?
}
