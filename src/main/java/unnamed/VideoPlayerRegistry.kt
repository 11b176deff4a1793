/*
 * Maps video views weakly to the Div each one shows, and looks up an attached player for a Div
 * matched by equality or by id.
 */
package unnamed

import com.yandex.div.core.player.DivPlayer
import com.yandex.div.core.view2.divs.widgets.DivVideoView
import java.util.WeakHashMap

internal class VideoPlayerRegistry {
    private val views = WeakHashMap<DivVideoView, Div>()

    fun registerView(view: DivVideoView, div: Div) {
        views[view] = div
    }

    /**
     * Returns null when no matching view has an attached player.
     */
    fun getPlayerFor(div: Div): DivPlayer? {
        return views.filter { (_, registeredDiv) ->
            registeredDiv == div || registeredDiv.id == div.id
        }.mapNotNull { (view, _) ->
            view.playerView?.attachedPlayer
        }.firstOrNull()
    }
}
