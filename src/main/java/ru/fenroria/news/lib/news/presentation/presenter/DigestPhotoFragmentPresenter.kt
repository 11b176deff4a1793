/*
 * Drives a photo gallery screen. On first attach it loads a photo bundle, keeps it, takes the
 * bundle's position as the current index, and gives the view the photos, the page and the caption
 * info. isExpanded controls the system UI and the on-screen elements, and toggleExpanded flips
 * both together. onHidden collapses an expanded view and records this in pendingReload, so that
 * onShownAgain can expand it again. buildState reads the photo at currentIndex to build the
 * PhotoInfo.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.DigestPhotoFragmentView
import unnamed.GetPhotoBundleInteractor
import unnamed.NewsLinkResolver as LinkResolver
import unnamed.NavigationController
import unnamed.PhotoInfo
import unnamed.PollList
import unnamed.ResolveNewsLinkInteractor
import unnamed.Router

@InjectViewState
class DigestPhotoFragmentPresenter(
    private val getPhotoBundleInteractor: GetPhotoBundleInteractor,
    router: Router,
    navigationController: NavigationController,
    resolveNewsLinkInteractor: ResolveNewsLinkInteractor
) : BasePresenter<DigestPhotoFragmentView>() {

    private var photoBundle: PollList? = null
    private var photoCount = 0
    /**
     * Set only when onHidden collapsed an expanded view. onShownAgain clears it after expanding
     * again.
     */
    private var pendingReload = false
    private val linkResolver = LinkResolver(resolveNewsLinkInteractor, router, navigationController)

    /**
     * Holds -1 until the bundle loads or a photo is selected.
     */
    var currentIndex = -1

    fun onHidden() {
        if (isExpanded) {
            toggleExpanded()
            pendingReload = true
        }
    }

    fun onShownAgain() {
        if (!isExpanded && pendingReload) {
            toggleExpanded()
            pendingReload = false
        }
    }

    /**
     * The index is stored first because buildState reads currentIndex.
     */
    fun selectPhoto(d: Int) {
        currentIndex = d
        viewState.updateInformation(buildState())
        viewState.showPage(d)
    }

    /**
     * Starts true, so the first attach keeps the system UI unless the presenter was collapsed
     * earlier.
     */
    private var isExpanded = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (!isExpanded)
            viewState.hideSystemUI()
        viewState.updateElementsVisibility(isExpanded)

        addToComposite(
            getPhotoBundleInteractor.getPhotoBundle()
                .subscribe({
                    photoBundle = it
                    currentIndex = it.position
                    // Counts zero photos when the bundle has no photo list.
                    photoCount = it.photos?.size ?: 0
                    photoBundle.let { photoBundle ->
                        viewState.setPhotos(photoBundle!!)
                        viewState.showPage(it.position)
                        viewState.updateInformation(buildState())
                    }
                }, { })
        )
    }

    fun onBackPressed(): Boolean {
        viewState.goBack()
        return true
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
        viewState.toggleSystemUI()
        viewState.updateElementsVisibility(isExpanded)
    }

    /**
     * large holds the image author and original holds the description. The author is blanked when
     * it equals the description: author "A" with description "A" gives "" and "A", while "A" with
     * "B" gives "A" and "B". Before a bundle loads, every text field is empty.
     */
    private fun buildState(): PhotoInfo {
        val large = photoBundle?.photos?.get(currentIndex)?.image?.author ?: ""
        val original = photoBundle?.photos?.get(currentIndex)?.image?.description ?: ""
        val url = photoBundle?.photos?.get(currentIndex)?.url ?: ""
        return PhotoInfo(
            photoBundle?.photos?.get(currentIndex)?.header ?: "",
            currentIndex,
            photoCount,
            if (large == original) "" else large,
            original,
            url
        )
    }
}
