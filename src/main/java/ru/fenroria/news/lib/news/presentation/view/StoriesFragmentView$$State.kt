/*
 * Queues the single-story view's calls and delivers them to every attached view after beforeApply
 * has updated the shared queue. Showing a story is one-shot. The read-button show and hide calls
 * use AddToEndSingleStrategy and stay queued for replay.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.Story

class `StoriesFragmentView$$State` : MvpViewState<StoriesFragmentView>(), StoriesFragmentView {


    /**
     * A story is one-shot, so it reaches one attaching view once rather than being shown again
     * from the queue after every reattach.
     */
    override fun showStories(story: Story) {
        val command = ShowStoriesCommand(story)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showStories(story)
        }

        viewCommands.afterApply(command)
    }

    override fun showButtonRead(buttonText: String) {
        val command = ShowButtonReadCommand(buttonText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showButtonRead(buttonText)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate command classes, so neither replaces the other in the queue.
     * After showButtonRead, hideButtonRead and showButtonRead again, the queue holds hide then
     * show, and the replay ends with the button shown.
     */
    override fun hideButtonRead() {
        val command = HideButtonReadCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideButtonRead()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowStoriesCommand(val story: Story) :
        ViewCommand<StoriesFragmentView>("showStories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StoriesFragmentView) {
            view.showStories(story)
        }
    }

    inner class ShowButtonReadCommand(val buttonText: String) :
        ViewCommand<StoriesFragmentView>("showButtonRead", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesFragmentView) {
            view.showButtonRead(buttonText)
        }
    }

    inner class HideButtonReadCommand :
        ViewCommand<StoriesFragmentView>("hideButtonRead", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesFragmentView) {
            view.hideButtonRead()
        }
    }
}
