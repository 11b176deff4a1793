/*
 * Marker interface that extends Scope and adds no members of its own.
 */
package unnamed

interface ClosableScope : Scope
