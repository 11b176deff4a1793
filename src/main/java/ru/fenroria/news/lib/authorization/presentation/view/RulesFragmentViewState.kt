/*
 * Hand-written Moxy view state for the rules screen, following the same pattern as the restore
 * password state. Each call is queued through beforeApply, forwarded to attached views, then
 * confirmed with afterApply. All three commands name LifecycleStrategy, and that class decides
 * what is kept for replay.
 */
package ru.fenroria.news.lib.authorization.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import unnamed.LifecycleStrategy

// Moxy locates the view state by the "$$State" suffix
class `RulesFragmentView$$State` : MvpViewState<RulesFragmentView>(), RulesFragmentView{
    /**
     * The HTML string is stored in the command, so a replay redraws the same rules text without
     * reloading it.
     */
    override fun showRules(html: String) {
        val moderateCommand = ShowRulesCommand(html)
        viewCommands.beforeApply(moderateCommand)

        // With no attached view, afterApply is skipped and the command waits in the queue for the
        // next view.
        if (hasNotView()) return

        for (view in views) view.showRules(html)
        viewCommands.afterApply(moderateCommand)
    }
    override fun showError(error: Throwable) {
        val moderateCommand = ShowErrorCommand(error)
        viewCommands.beforeApply(moderateCommand)

        if (hasNotView()) return

        for (view in views) view.showError(error)
        viewCommands.afterApply(moderateCommand)
    }
    override fun showLoading(show: Boolean) {
        val moderateCommand = ShowLoadingCommand(show)
        viewCommands.beforeApply(moderateCommand)

        if (hasNotView()) return

        for (view in views) view.showLoading(show)
        viewCommands.afterApply(moderateCommand)
    }
    /**
     * Each command passes LifecycleStrategy::class.java to match the interface annotation; a
     * different class here would change how these commands are queued.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<RulesFragmentView>("showError", LifecycleStrategy::class.java) {
        override fun apply(view: RulesFragmentView) {
            view.showError(error)
        }

    }
    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<RulesFragmentView>("showLoading", LifecycleStrategy::class.java) {
        override fun apply(view: RulesFragmentView) {
            view.showLoading(show)
        }

    }
    inner class ShowRulesCommand(val html: String) :
        ViewCommand<RulesFragmentView>("showRules", LifecycleStrategy::class.java) {
        override fun apply(view: RulesFragmentView) {
            view.showRules(html)
        }

    }
}
