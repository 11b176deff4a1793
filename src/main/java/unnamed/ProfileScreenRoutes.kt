/*
 * Builds Cicerone screens in three ways: the profile fragment by direct construction, web links as
 * browser intents, and any other fragment by class name through the fragment factory, with its
 * arguments copied into a Bundle.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.io.Serializable
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * The profile module's screens in the app's screen catalogue (Screens). A screen whose fragment
 * has not joined the build is made by its class name ([named]).
 */

/** The signed-in user's profile (or the log-in screen for a guest). */
fun profileScreen(): FragmentScreen =
    Screens.screen("profile") { ru.fenroria.news.lib.profile.presentation.ui.fragment.UserDetailsParentFragment.newInstance() }

/** A web page: the device's browser opens it. */
fun Screens.webPage(params: WebPageParams): ActivityScreen =
    ActivityScreen("web:" + params.link) { Intent(Intent.ACTION_VIEW, Uri.parse(params.link)) }

/** The fragment of class [className] (with [arguments]), made by the fragment factory when shown. */
fun Screens.named(key: String, className: String, arguments: Map<String, Any?> = emptyMap()): FragmentScreen =
    FragmentScreen(key) { factory ->
        factory.instantiate(Screens::class.java.classLoader!!, className).apply {
            // Arguments are set only when the map has entries, so an empty map leaves whatever
            // arguments the factory gave the fragment.
            if (arguments.isNotEmpty()) this.arguments = Bundle().apply {
                // Every value must be Serializable or null. A Long user id passes; any other type
                // fails this cast with ClassCastException when the screen is created, not when it
                // is declared.
                arguments.forEach { (name, value) -> putSerializable(name, value as Serializable?) }
            }
        }
    }
