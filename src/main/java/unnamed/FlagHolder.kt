/*
 * Base for anything that answers whether one flag is set.
 */
package unnamed

/** A flag that is set or not; DisabledFlagBase answers false. */
abstract class FlagHolder {
    abstract fun isFlagSet(): Boolean
}
