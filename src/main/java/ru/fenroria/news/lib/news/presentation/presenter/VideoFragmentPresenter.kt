/*
 * Presenter for the video screen. The first view attach starts a single loadVideoBatch request,
 * and the result is stored and passed to the view. goBack forwards to the view and always returns
 * true.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.VideoFragmentView
import unnamed.GetVideoBundleInteractor
import unnamed.ItemBatch

@InjectViewState
class VideoFragmentPresenter constructor(private val getVideoBundleInteractor: GetVideoBundleInteractor) : BasePresenter<VideoFragmentView>() {

    private var video: ItemBatch? = null

    fun goBack(): Boolean {
        viewState.goBack()
        return true
    }

    private fun loadVideo() {
        addToComposite(
                getVideoBundleInteractor.loadVideoBatch()
                        .subscribe({
                            video = it
                            viewState.setVideos(video!!)
                        }, {

                        })
        )
    }

    /**
     * Moxy calls this only on the first attach, so the videos are not reloaded when the view
     * re-attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadVideo()
    }

}
