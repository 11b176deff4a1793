package unnamed

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The screens the modules open through the router (auth, comments, web page, map, ...). Each
 * module adds its screens here as its fragments join the build, built with [screen].
 */
object Screens {

    /** A fragment screen under [key]; the fragment is made when the navigator shows it. */
    fun screen(key: String, create: () -> Fragment): FragmentScreen =
        FragmentScreen(key) { create() }
}
