/*
 * Keeps at most one command per tag in the Moxy view state: the newest one, placed at the end of
 * the list.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

/**
 * The view-state strategy of the screens' lifecycle commands (tag "lifeCycle"): a new command
 * replaces the earlier ones of the same tag and stays in the state, so a view that attaches
 * again (after a rotation or a return from the back stack) gets the latest state of each tag
 * once.
 */
class LifecycleStrategy : StateStrategy {

    override fun <View : MvpView> beforeApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) {
        // An explicit iterator allows removal while looping; removing inside a for-each over the
        // list would throw ConcurrentModificationException.
        val iterator = currentState.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().tag == incomingCommand.tag) {
                iterator.remove()
            }
        }
        // Appending after the removal keeps the newest command last. For example, state [A tag x,
        // B tag y] plus C tag x becomes [B, C]. Tags compare with ==, so commands with null tags
        // replace each other too.
        currentState.add(incomingCommand)
    }

    override fun <View : MvpView> afterApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) {
        // The command stays in the state for views that attach later.
    }
}
