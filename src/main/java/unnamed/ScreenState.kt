package unnamed

import com.github.terrakok.cicerone.Command

/**
 * A screen's navigation state: the commands that bring a navigator to it (Action.ActionFactory turns it into an
 * action).
 */
class ScreenState(val commands: Array<out Command>)
