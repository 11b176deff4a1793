/*
 * Builds Cicerone FragmentScreen values for the authorization flow, with one function per
 * fragment, so a router can navigate to them. Each function only captures its arguments in a
 * lambda. The fragment is made later, when the router asks the screen for it, and newInstance is
 * called again each time that happens. The phone-confirmation and change-password screens pass
 * their number string through to the fragment; the other four take no arguments.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.authorization.presentation.ui.ChangePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.PhoneConfirmationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RegistrationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RestorePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RulesFragment

/**
 * The number is held by the lambda and read only when the screen's fragment is created, not when
 * the screen value is built.
 */
fun phoneConfirmationScreen(number: String): FragmentScreen {
    return (FragmentScreen { fragmentManager ->
        val fragment: Fragment = PhoneConfirmationFragment.Companion.newInstance(number)
        fragment
    })
}

fun authScreen(): FragmentScreen {
    return (FragmentScreen { fragmentManager ->
        val fragment: Fragment = AuthFragment.Companion.newInstance()
        fragment
    })
}

fun registrationScreen(): FragmentScreen {
    return (FragmentScreen { fragmentManager ->
        val fragment: Fragment = RegistrationFragment.newInstance()
        fragment
    })
}

fun rulesScreen(): FragmentScreen {
    return (FragmentScreen { fragmentManager ->
        val fragment: Fragment = RulesFragment.newInstance()
        fragment
    })
}

fun restorePasswordScreen(): FragmentScreen {
    return (FragmentScreen { fragmentManager ->
        val fragment: Fragment = RestorePasswordFragment.newInstance()
        fragment
    })
}

fun changePasswordScreen(number: String): FragmentScreen {
    return (FragmentScreen { fragmentManager ->
        val fragment: Fragment = ChangePasswordFragment.Companion.newInstance(number)
        fragment
    })
}
