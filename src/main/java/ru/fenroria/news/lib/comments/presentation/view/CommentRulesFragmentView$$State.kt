/*
 * Records CommentRulesFragmentView calls as LifecycleStrategy commands tagged by method name. Each
 * call goes to the command queue and then to every attached view, or only to the queue when no
 * view is attached.
 */
package ru.fenroria.news.lib.comments.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

import unnamed.LifecycleStrategy

class `CommentRulesFragmentView$$State` : MvpViewState<CommentRulesFragmentView>(), CommentRulesFragmentView {
    /**
     * The command holds the rules text as a String, so a replay shows exactly the text passed
     * here.
     */
    override fun showRules(rules: String) {
        val command: ViewCommand<CommentRulesFragmentView> = ShowRulesCommand(rules)
        viewCommands.beforeApply(command)
        // afterApply runs only after the views are called, so with no view the command is left as
        // beforeApply handled it.
        if (hasNotView()) return
        for (view in views) {
            view.showRules(rules)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command: ViewCommand<CommentRulesFragmentView> = ShowRulesErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading(loading: Boolean) {
        val command: ViewCommand<CommentRulesFragmentView> = ShowRulesLoadingCommand(loading)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoading(loading)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRulesCommand(val rules: String) :
        ViewCommand<CommentRulesFragmentView>("showRules", LifecycleStrategy::class.java) {
        override fun apply(view: CommentRulesFragmentView) {
            view.showRules(rules)
        }
    }

    inner class ShowRulesLoadingCommand(val loading: Boolean) :
        ViewCommand<CommentRulesFragmentView>("showLoading", LifecycleStrategy::class.java) {
        override fun apply(view: CommentRulesFragmentView) {
            view.showLoading(loading)
        }
    }

    /**
     * It is tagged "showError", like the method, although the class name adds "Rules".
     */
    inner class ShowRulesErrorCommand(val error: Throwable) :
        ViewCommand<CommentRulesFragmentView>("showError", LifecycleStrategy::class.java) {
        override fun apply(view: CommentRulesFragmentView) {
            view.showError(error)
        }
    }
}
