package unnamed

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward

/** The navigation commands for a link that leaves the app's screens. */
object CommandFactory {
    /** Opens [link] as a web page (the device's browser). */
    fun navigationCommands(link: NamedLink): Command = Forward(Screens.webPage(WebPageParams(link.link, link.name)))
}
