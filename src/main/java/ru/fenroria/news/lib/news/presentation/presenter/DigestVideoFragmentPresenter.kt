/*
 * Loads a video bundle once, on first view attach, keeps it in videoBundle, and hands it to the
 * view's setVideos. A back press is passed on to the view's goBack, and onBackPressed always
 * reports it as handled.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.DigestVideoFragmentView
import unnamed.GetVideoBundleInteractor
import unnamed.RubricInfo

@InjectViewState
class DigestVideoFragmentPresenter(
    private val getVideoBundleInteractor: GetVideoBundleInteractor
) : BasePresenter<DigestVideoFragmentView>() {

    private var videoBundle: RubricInfo? = null

    /**
     * The subscription is added to the presenter's composite.
     */
    private fun loadVideoBundle() {
        addToComposite(
            getVideoBundleInteractor.getVideoBundle()
                .subscribe({
                    videoBundle = it
                    videoBundle.let { vb ->
                        viewState.setVideos(vb!!)
                    }
                }, { })
        )
    }

    fun onBackPressed(): Boolean {
        viewState.goBack()
        return true
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadVideoBundle()
    }
}
