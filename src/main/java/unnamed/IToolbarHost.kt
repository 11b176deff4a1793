/*
 * Returns true when the screen consumed the back press itself.
 */
package unnamed

/**
 * A screen that handles the back key itself (VideoViewFragment): its host activity asks it first
 * and does its own back only when it answers false.
 */
interface IToolbarHost {
    fun onBackPressed(): Boolean
}
