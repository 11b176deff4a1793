/*
 * Decoration kinds a ViewDecorator picks from.
 */
package unnamed

/** How a [ViewDecorator] dresses its row beside the margins: NONE adds nothing. */
enum class DecorationMode {
    /**
     * The only kind: the row gets margins and nothing more.
     */
    NONE
}
