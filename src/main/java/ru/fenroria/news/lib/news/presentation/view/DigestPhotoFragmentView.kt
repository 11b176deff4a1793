/*
 * Records each call a presenter makes on the photo digest screen as a Moxy command and forwards it
 * to every attached view, so a view that attaches later, or again after being recreated, is
 * brought to the latest state by replaying the stored commands. Each State method builds a
 * command, hands it to viewCommands.beforeApply so the command's strategy updates the stored
 * queue, delivers the call to the views if any are attached, and then calls afterApply. Most
 * commands use AddToEndSingleStrategy, which keeps only the newest command of each kind. goBack is
 * one-shot and is dropped once delivered.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.PhotoInfo
import unnamed.PollList

/**
 * Methods without their own annotation inherit this strategy. For example, showPage(2) followed by
 * showPage(5) while no view is attached leaves only the showPage(5) command to replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DigestPhotoFragmentView : MvpView {
    fun hideSystemUI()
    fun setPhotos(photos: PollList)
    /**
     * One-shot, so a recreated view does not navigate back again on replay. If no view is
     * attached, the command waits in the queue and runs once on the next attach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()

    fun toggleSystemUI()
    fun updateElementsVisibility(needShow: Boolean)
    fun showPage(page: Int)
    fun updateInformation(photo: PhotoInfo?)
}

/**
 * beforeApply must come before the hasNotView check so that a call made while no view is attached
 * is still recorded. The early return skips afterApply, which leaves one-shot commands queued for
 * the next view.
 */
class `DigestPhotoFragmentView$$State` : MvpViewState<DigestPhotoFragmentView>(), DigestPhotoFragmentView {
    override fun hideSystemUI() {
        val command = HideSystemUiCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideSystemUI()
        }
        viewCommands.afterApply(command)
    }

    override fun setPhotos(photos: PollList) {
        val command = SetPhotosCommand(photos)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPhotos(photos)
        }
        viewCommands.afterApply(command)
    }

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

    override fun toggleSystemUI() {
        val command = ToggleSystemUiCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toggleSystemUI()
        }
        viewCommands.afterApply(command)
    }

    override fun updateElementsVisibility(needShow: Boolean) {
        val command = UpdateElementsVisibilityCommand(needShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateElementsVisibility(needShow)
        }
        viewCommands.afterApply(command)
    }

    override fun showPage(page: Int) {
        val command = ShowPageCommand(page)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPage(page)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null photo is stored and replayed like any other value, so it replaces an earlier photo in
     * the queue.
     */
    override fun updateInformation(photo: PhotoInfo?) {
        val command = UpdateInformationCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateInformation(photo)
        }
        viewCommands.afterApply(command)
    }

    inner class SetPhotosCommand(val photos: PollList) : ViewCommand<DigestPhotoFragmentView>("setPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DigestPhotoFragmentView) {
            view.setPhotos(photos)
        }
    }

    inner class HideSystemUiCommand : ViewCommand<DigestPhotoFragmentView>("hideSystemUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DigestPhotoFragmentView) {
            view.hideSystemUI()
        }
    }

    inner class ToggleSystemUiCommand : ViewCommand<DigestPhotoFragmentView>("toggleSystemUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DigestPhotoFragmentView) {
            view.toggleSystemUI()
        }
    }

    inner class UpdateElementsVisibilityCommand(val needShow: Boolean) : ViewCommand<DigestPhotoFragmentView>("updateElementsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DigestPhotoFragmentView) {
            view.updateElementsVisibility(needShow)
        }
    }

    inner class UpdateInformationCommand(val photo: PhotoInfo?) : ViewCommand<DigestPhotoFragmentView>("updateInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DigestPhotoFragmentView) {
            view.updateInformation(photo)
        }
    }

    inner class ShowPageCommand(val page: Int) : ViewCommand<DigestPhotoFragmentView>("showPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DigestPhotoFragmentView) {
            view.showPage(page)
        }
    }

    /**
     * The strategy class passed here must agree with the interface annotation, because the queue
     * stores and drops the command by the command's own strategy, not by the annotation.
     */
    inner class GoBackCommand : ViewCommand<DigestPhotoFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DigestPhotoFragmentView) {
            view.goBack()
        }
    }
}
