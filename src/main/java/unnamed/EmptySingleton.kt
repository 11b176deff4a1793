/*
 * Declares a singleton object with no members or state.
 */
package unnamed

object EmptySingleton
