/*
 * Internal marker interface extending BaseMarker, with no members of its own.
 */
package unnamed

internal interface IndexedCollection : BaseMarker
