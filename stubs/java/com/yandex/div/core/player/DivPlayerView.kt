// Stand-in for DivKit's com.yandex.div.core.player.DivPlayerView (DivKit is not served here): the view a DivKit video
// plays in, with the player attached to it, if any. Written from the calls of the DivKit copies in package unnamed.
package com.yandex.div.core.player

import android.content.Context
import android.widget.FrameLayout

open class DivPlayerView(context: Context) : FrameLayout(context) {
    open var attachedPlayer: DivPlayer? = null
}
