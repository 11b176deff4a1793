/*
 * Marks a DivKit element that carries a change-mode expression.
 */
package unnamed

/** A DivKit element whose state changes are animated by its mode (see ChangeFlags). */
interface StateHolder {
    /**
     * An expression, so its value depends on the resolver that evaluates it.
     */
    val mode: Expression<ChangeMode>
}
