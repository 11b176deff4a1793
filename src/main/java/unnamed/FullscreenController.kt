/*
 * A contract for putting a view into fullscreen, with a failure callback, and for reacting when
 * fullscreen ends.
 */
package unnamed

import android.view.View

interface FullscreenController {

    fun enterFullscreen(
        view: View,
        onFailure: () -> Unit
    )

    fun onExitFullscreen()

}
