/*
 * Empties a StringBuilder in place through setLength(0), returning the same builder for chaining.
 */
package unnamed

inline fun StringBuilder.clear() = apply { setLength(0) }
