/*
 * Keeps the state of the gallery screen's view in Moxy commands. Each State method wraps its
 * arguments in a command, lets viewCommands record it under the command's strategy, forwards the
 * call to every attached view, then calls afterApply. Because the queue outlives the views, a view
 * attached after recreation receives the newest photos, page, information and visibility commands
 * again. The photo list type is imported under the alias PhotoList, so PhotoList in this file
 * refers to GalleryData.
 */
package ru.fenroria.news.lib.news.presentation.view

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.PhotoInfo
import unnamed.GalleryData as PhotoList

/**
 * This is the default strategy for every method below that has no annotation of its own. A new
 * command replaces the queued command of the same kind, so replay delivers only the latest value.
 * For example, updateElementsVisibility(true) then updateElementsVisibility(false) replays just
 * false.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface GalleryFragmentView : MvpView {
    fun hideSystemUI()
    fun setPhotos(photos: PhotoList)
    fun updateElementsVisibility(needShow: Boolean)
    /**
     * One-shot: the command is kept only until a view has run it, so back navigation is not
     * repeated when a view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun goBack()
    fun toggleSystemUI()
    fun showPage(page: Int)
    fun updateInformation(photo: PhotoInfo)
}

class `GalleryFragmentView$$State` : MvpViewState<GalleryFragmentView>(), GalleryFragmentView {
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

    /**
     * The command is created and recorded even when no view is attached. hasNotView then returns
     * early, and the stored command is what a later view receives.
     */
    override fun setPhotos(photos: PhotoList) {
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

    /**
     * When no view is attached, the return skips afterApply, so the queued goBack survives until
     * the next view attaches and runs it.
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
     * Unlike the photo digest view, the photo here is non-null, so callers must have a PhotoInfo
     * before calling.
     */
    override fun updateInformation(photo: PhotoInfo) {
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

    /**
     * Stores the list reference as given, with no copy. Replay delivers this same object to the
     * next view.
     */
    inner class SetPhotosCommand(val photos: PhotoList) : ViewCommand<GalleryFragmentView>("setPhotos", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.setPhotos(photos)
        }
    }

    inner class HideSystemUiCommand : ViewCommand<GalleryFragmentView>("hideSystemUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.hideSystemUI()
        }
    }

    inner class ToggleSystemUiCommand : ViewCommand<GalleryFragmentView>("toggleSystemUI", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.toggleSystemUI()
        }
    }

    inner class UpdateElementsVisibilityCommand(val needShow: Boolean) : ViewCommand<GalleryFragmentView>("updateElementsVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.updateElementsVisibility(needShow)
        }
    }

    inner class UpdateInformationCommand(val photo: PhotoInfo) : ViewCommand<GalleryFragmentView>("updateInformation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.updateInformation(photo)
        }
    }

    inner class ShowPageCommand(val page: Int) : ViewCommand<GalleryFragmentView>("showPage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.showPage(page)
        }
    }

    inner class GoBackCommand : ViewCommand<GalleryFragmentView>("goBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: GalleryFragmentView) {
            view.goBack()
        }
    }
}
