/*
 * Adds navigation helpers to Screens that return Cicerone fragment screens; login, getAuth and
 * authScreen all give the same auth screen.
 */
package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The account screens in the app's screen catalogue (Screens), as the presenters open them; each
 * is built by AuthScreens.
 */
fun Screens.login(): FragmentScreen = unnamed.authScreen()

fun Screens.getAuth(): FragmentScreen = unnamed.authScreen()

/**
 * The package-qualified call reaches the top-level builder, not this extension, so it does not
 * recurse into itself.
 */
fun Screens.authScreen(): FragmentScreen = unnamed.authScreen()

fun Screens.register(): FragmentScreen = registrationScreen()

/**
 * The phone number is passed on to the confirmation screen it opens.
 */
fun Screens.registrationCode(number: String): FragmentScreen = phoneConfirmationScreen(number)

fun Screens.restorePassword(): FragmentScreen = restorePasswordScreen()

fun Screens.restoreCode(number: String): FragmentScreen = changePasswordScreen(number)

fun Screens.rules(): FragmentScreen = rulesScreen()
