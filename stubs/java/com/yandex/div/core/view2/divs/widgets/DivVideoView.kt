// Stand-in for DivKit's com.yandex.div.core.view2.divs.widgets.DivVideoView (DivKit is not served here): the view of
// a DivKit video, holding its player view. Written from the calls of the DivKit copies in package unnamed.
package com.yandex.div.core.view2.divs.widgets

import android.content.Context
import android.widget.FrameLayout
import com.yandex.div.core.player.DivPlayerView

open class DivVideoView(context: Context) : FrameLayout(context) {
    var playerView: DivPlayerView? = null
}
