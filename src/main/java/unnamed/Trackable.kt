/*
 * Single callback interface; implementers react when their visibility state changes.
 */
package unnamed

/** A DivKit view told when its visibility among attached views changes (see VisibilityCounter). */
interface Trackable {
    fun onVisibilityChanged()
}
