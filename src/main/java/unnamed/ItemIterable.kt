/*
 * Lets implementers be looped over with for by supplying an iterator.
 */
package unnamed

interface ItemIterable<T> {
    operator fun iterator(): Iterator<T>
}
