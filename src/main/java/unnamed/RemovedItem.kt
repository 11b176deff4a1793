/*
 * Wraps a nullable Item whose text form is Removed[item].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

private class RemovedItem(@JvmField val item: Item?) {
    override fun toString(): String {
        return "Removed[$item]"
    }
}
