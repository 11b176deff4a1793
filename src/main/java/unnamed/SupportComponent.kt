/*
 * Provides field injection for the two support screens: each method sets the dependencies of one
 * fragment.
 */
package unnamed

import ru.fenroria.news.lib.support.presentation.ui.SendNewsFragment
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment

/** The support module's component: injects the feedback and send-news screens. */
interface SupportComponent {
    fun injectSupportFragment(fragment: SupportFragment)

    fun injectSendNewsFragment(fragment: SendNewsFragment)
}
