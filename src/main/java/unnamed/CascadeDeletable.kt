/*
 * Lets one call remove an object together with everything it owns, so no owned rows are left
 * behind.
 */
package unnamed

/**
 * A stored object that deletes the objects it owns (its lists and linked objects) together with
 * itself. Must be called inside a write transaction on a managed object.
 */
interface CascadeDeletable {
    fun cascadeDelete()
}
