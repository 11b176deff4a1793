/*
 * Holds the default factory that turns a saved screen state and a navigator into a runnable
 * Action.
 */
package unnamed

import com.github.terrakok.cicerone.Navigator

/**
 * Action.ActionFactory's implementations.
 */
object FactoryImpl {
    /** Makes an action that applies the screen state's commands to the navigator; none without both. */
    class Default : Action.ActionFactory {
        override fun create(screenState: ScreenState?, navigator: Navigator?): Action? {
            if (screenState == null || navigator == null) return null
            return object : Action {
                /**
                 * The commands are read when the action runs, not when it is made, so it applies
                 * whatever the state holds at that moment.
                 */
                override fun run() = navigator.applyCommands(screenState.commands)
            }
        }
    }
}
