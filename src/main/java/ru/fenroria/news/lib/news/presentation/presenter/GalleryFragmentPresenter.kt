/*
 * Presents a full-screen photo gallery: on first attach it loads the gallery data once, shows the
 * page at the data's position and fills the caption from the selected photo. A single flag tracks
 * the overlay, and toggleOverlay flips it while telling the view to toggle the system UI.
 * pauseOverlay and resumeOverlay hide the overlay for a while and bring it back only if
 * pauseOverlay was what hid it. selectIndex moves to a page and rebuilds the caption from the
 * cached data, with itemCount as the total.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.GalleryFragmentView
import unnamed.GalleryData
import unnamed.NewsLinkResolver as GalleryNavigator
import unnamed.GetGalleryListInteractor
import unnamed.NavigationController
import unnamed.PhotoInfo
import unnamed.ResolveNewsLinkInteractor
import unnamed.Router

@InjectViewState
class GalleryFragmentPresenter(
    getGalleryListInteractor: GetGalleryListInteractor,
    router: Router,
    navigationController: NavigationController,
    resolveNewsLinkInteractor: ResolveNewsLinkInteractor
) : BasePresenter<GalleryFragmentView>() {

    private val galleryNavigator = GalleryNavigator(resolveNewsLinkInteractor, router, navigationController)
    private val galleryListInteractor: GetGalleryListInteractor = getGalleryListInteractor
    /**
     * Stays -1 until data loads or a page is selected; buildPageInfo indexes photos with it.
     */
    var selectedIndex = -1
        private set
    private var currentData: GalleryData? = null
    private var overlayVisible = true
    private var itemCount = 0
    /**
     * Set only when pauseOverlay hid the overlay, so resumeOverlay won't reopen an overlay that
     * the user closed through toggleOverlay.
     */
    private var resumeRequested = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // hideSystemUI runs only when the flag is already off, so the system UI matches the flag
        // when the view attaches.
        if (!overlayVisible)
            viewState.hideSystemUI()
        viewState.updateElementsVisibility(overlayVisible)
        loadGallery()
    }

    private fun loadGallery() {
        addToComposite(
            galleryListInteractor
                .execute()
                .subscribe({ data ->
                    currentData = data
                    // Stored without calling showPage, because showPage follows below with the
                    // same position.
                    setSelectedIndexSilently(data.position)
                    itemCount = data.photos.size

                    viewState.setPhotos(data)
                    viewState.showPage(data.position)
                    // buildPageInfo runs after selectedIndex and itemCount are set, because it
                    // reads both.
                    viewState.updateInformation(buildPageInfo(data))
                }, { })
        )
    }

    /**
     * Always reports the back press as handled after asking the view to go back.
     */
    fun onBackPressed(): Boolean {
        viewState.goBack()
        return true
    }

    fun pauseOverlay() {
        if (overlayVisible) {
            toggleOverlay()
            resumeRequested = true
        }
    }

    fun resumeOverlay() {
        if (!overlayVisible && resumeRequested) {
            toggleOverlay()
            resumeRequested = false
        }
    }

    fun toggleOverlay() {
        overlayVisible = !overlayVisible

        viewState.toggleSystemUI()
        viewState.updateElementsVisibility(overlayVisible)
    }

    fun selectIndex(index: Int) {
        this.selectedIndex = index
        this.viewState.showPage(index)
        currentData?.let {
            viewState.updateInformation(
                buildPageInfo(it)
            )
        }
    }

    private fun buildPageInfo(data: GalleryData): PhotoInfo {
        // An index past the end gives empty strings; for example, 3 photos with selectedIndex 3
        // yields "" and "". A null author or description also becomes "".
        val (title, description) = if (data.photos.size <= selectedIndex)
            Pair("", "")
        else
            Pair(data.photos[selectedIndex].author ?: "", data.photos[selectedIndex].description ?: "")
        // The author is blanked when it equals the description, so the same text is not shown
        // twice.
        return PhotoInfo(
            "",
            selectedIndex,
            itemCount,
            if (title == description) "" else title, description
        )
    }

    /**
     * Only stores the index, with no showPage or caption update; selectIndex does both.
     */
    fun setSelectedIndexSilently(index: Int) {
        this.selectedIndex = index

    }
}
