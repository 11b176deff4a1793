/*
 * Extends Cicerone's router with aliases that forward to its own methods. back and next both call
 * exit, so they behave the same.
 */
package unnamed

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * The app's router: Cicerone's router (navigateTo, replaceScreen, newRootScreen, backTo,
 * finishChain, exit) with the few extra verbs the screens use.
 */
open class Router : com.github.terrakok.cicerone.Router() {

    /** Back one screen; on the tab's root screen the activity decides (leaves the app). */
    fun back() = exit()

    fun navigate(screen: Screen) = navigateTo(screen)

    /** Leaves a screen opened inside a chain (a pager over a list) for the screen it was opened from. */
    fun next() = exit()

    /** Runs prepared navigation commands in order. */
    fun execute(vararg commands: Command) = executeCommands(*commands)

    /**
     * The list is copied to an array and run in list order, like the vararg form.
     */
    fun execute(commands: List<Command>) = executeCommands(*commands.toTypedArray())
}
