/*
 * A FlagHolder base whose isFlagSet always returns false.
 */
package unnamed

open class DisabledFlagBase : FlagHolder() {

    override fun isFlagSet(): Boolean {
        return false
    }

}
