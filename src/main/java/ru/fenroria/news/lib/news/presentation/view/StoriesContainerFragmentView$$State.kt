/*
 * Queues the stories container's calls and delivers them to every attached view, with beforeApply
 * updating the shared queue before the attached-view check. The start position, the story list
 * with its position, and the button text use AddToEndSingleStrategy, so the latest of each is
 * replayed on reattach. goBack is one-shot.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.Story

class `StoriesContainerFragmentView$$State` : MvpViewState<StoriesContainerFragmentView>(), StoriesContainerFragmentView {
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
     * After startStories(1) and then startStories(3), only the latter stays queued, so a
     * reattached view starts from position 3.
     */
    override fun startStories(position: Int) {
        val command = StartStoriesCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startStories(position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The story list and its position are queued together in one command, so a later showDate
     * replaces both at once.
     */
    override fun showDate(stories: List<Story>, position: Int) {
        val command = ShowDateCommand(stories, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDate(stories, position)
        }

        viewCommands.afterApply(command)
    }

    /**
     * goBack is delivered once and then removed, so a reattached view is not sent back a second
     * time.
     */
    override fun goBack() {
        val command = GoBackCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.goBack()
        }

        viewCommands.afterApply(command)
    }

    inner class GoBackCommand :
        ViewCommand<StoriesContainerFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StoriesContainerFragmentView) {
            view.goBack()
        }
    }

    inner class ShowDateCommand(val stories: List<Story>, val position: Int) :
        ViewCommand<StoriesContainerFragmentView>("showDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesContainerFragmentView) {
            view.showDate(stories, position)
        }
    }

    inner class StartStoriesCommand(val position: Int) :
        ViewCommand<StoriesContainerFragmentView>("startStories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesContainerFragmentView) {
            view.startStories(position)
        }
    }

    inner class ShowButtonReadCommand(val buttonText: String) :
        ViewCommand<StoriesContainerFragmentView>("showButtonRead", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StoriesContainerFragmentView) {
            view.showButtonRead(buttonText)
        }
    }
}
