/*
 * Short names for Cicerone's holder calls. While no navigator is attached, the holder keeps the
 * commands it is sent and applies them on the next attach.
 */
package unnamed

import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder

/** The news widgets' settings activity's verbs for Cicerone's navigator holder. */
fun NavigatorHolder.attach(navigator: Navigator) = setNavigator(navigator)

fun NavigatorHolder.detach() = removeNavigator()
