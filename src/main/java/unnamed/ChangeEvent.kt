/*
 * The change kind is an Expression, so it is resolved at runtime.
 */
package unnamed

/** A change of a DivKit element's value of type T, with the kind of change it makes (see ChangeFlags). */
interface ChangeEvent<T> {
    val change: Expression<ChangeMode>
}
