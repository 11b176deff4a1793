/*
 * Each UserAnswersView method wraps its arguments in a command and passes it to run. run records
 * the command, applies the call to every attached view, and then reports the command as applied.
 * With no view attached, the command is only recorded, so it can be replayed to a view on attach
 * according to its strategy.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import unnamed.LifecycleStrategy

/**
 * Records the answers tab's commands (all under the "lifeCycle" tag with LifecycleStrategy) and
 * replays them to a view that attaches later.
 */
class `UserAnswersView$$State` : MvpViewState<UserAnswersView>(), UserAnswersView {

    override fun showAnswers(list: List<Any?>) = run(ShowAnswersCommand(list)) { it.showAnswers(list) }

    override fun showLoading(isLoading: Boolean) = run(ShowLoadingCommand(isLoading)) { it.showLoading(isLoading) }

    override fun updateAnswer(id: Long, vote: Boolean) = run(UpdateAnswerCommand(id, vote)) { it.updateAnswer(id, vote) }

    private fun run(command: ViewCommand<UserAnswersView>, apply: (UserAnswersView) -> Unit) {
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so afterApply runs only when at least one view
        // received the call.
        if (hasNotView()) return
        // Views get a direct call, not command.apply, though both make the same call.
        views.forEach(apply)
        viewCommands.afterApply(command)
    }

    inner class ShowAnswersCommand(val list: List<Any?>) :
        ViewCommand<UserAnswersView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(mvpView: UserAnswersView) = mvpView.showAnswers(list)
    }

    inner class ShowLoadingCommand(val isLoading: Boolean) :
        ViewCommand<UserAnswersView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(mvpView: UserAnswersView) = mvpView.showLoading(isLoading)
    }

    inner class UpdateAnswerCommand(val id: Long, val vote: Boolean) :
        ViewCommand<UserAnswersView>("lifeCycle", LifecycleStrategy::class.java) {
        override fun apply(mvpView: UserAnswersView) = mvpView.updateAnswer(id, vote)
    }
}
