/*
 * Declares a runnable action and a factory contract whose shared default instance is
 * FactoryImpl.Default.
 */
package unnamed

import com.github.terrakok.cicerone.Navigator

interface Action {
    fun run()

    interface ActionFactory {
        fun create(screenState: ScreenState?, navigator: Navigator?): Action?

        companion object {
            @JvmField
            val factory: ActionFactory = FactoryImpl.Default()
        }
    }
}
