/*
 * Requires implementers to expose two read-only properties, typed vh6 and pr6.
 */
package unnamed

interface ValueSource {
    val primary: vh6
    val secondary: pr6
}
