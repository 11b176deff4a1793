/*
 * Holds the touch position, progress and swipe edge of a back gesture. The values come either from
 * a platform BackEvent or from raw numbers, and toString is the only code shown that reads them.
 */
package unnamed

import android.window.BackEvent

internal class BackEventCompat {
    
    private val touchX: Float
    private val touchY: Float
    private val progress: Float
    private val swipeEdge: Int

    /**
     * Passes each value pulled from the platform event by BackEventHelper on to the raw-value
     * constructor.
     */
    constructor(backEvent: BackEvent) : this(
        BackEventHelper.touchX(backEvent), BackEventHelper.touchY(backEvent), BackEventHelper.progress(backEvent), BackEventHelper.swipeEdge(backEvent)
    )

    constructor(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int) {
        this.touchX = touchX
        this.touchY = touchY
        this.progress = progress
        this.swipeEdge = swipeEdge
    }

    override fun toString(): String {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}"
    }

    companion object

}
