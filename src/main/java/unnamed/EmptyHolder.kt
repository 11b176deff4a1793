/*
 * Declares an open class with no members that others can subclass.
 */
package unnamed

internal open class EmptyHolder
