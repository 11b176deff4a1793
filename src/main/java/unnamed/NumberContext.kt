/*
 * A single-value enum; DEFAULT is the only context there is.
 */
package unnamed

/** The context of DivKit's number arithmetic; the copies use the default one (plain Double arithmetic). */
enum class NumberContext {
    DEFAULT,
}
