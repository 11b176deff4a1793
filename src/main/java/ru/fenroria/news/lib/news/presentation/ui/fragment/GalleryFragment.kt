/*
 * Full-screen photo gallery that is controlled by a Moxy presenter and implements the view
 * interface that presenter drives. In onCreate, dependencies are injected from the activity
 * component before the base onCreate. onViewCreated then sets up the toolbar, the PhotoGalleryView
 * pager and the drag callbacks. Taps, page swipes and drags are routed to the presenter. The
 * presenter calls back into showPage, setPhotos, updateInformation and the visibility methods. The
 * share menu item shares the file of the presenter's selected index.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.GalleryFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.GalleryFragmentView
import unnamed.AnalyticsScreen as AnalyticsEvent
import unnamed.BaseFragment
import unnamed.ComponentLocator
import unnamed.DragListener
import unnamed.EventBus
import unnamed.GalleryData as GalleryBundle
import unnamed.GetGalleryListInteractor as GalleryListInteractor
import unnamed.NavigationController
import unnamed.PhotoGalleryView
import unnamed.PhotoInfo
import unnamed.ResolveNewsLinkInteractor
import unnamed.Router
import unnamed.SharedElementObserver
import unnamed.ShareHelper
import unnamed.SystemUiHelper
import unnamed.ViewUtils
import unnamed.getComponent
import unnamed.inject

class GalleryFragment : BaseFragment(), GalleryFragmentView {
    companion object {
        fun newInstance(): GalleryFragment = GalleryFragment()
    }


    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getGalleryListInteractor: GalleryListInteractor

    @Inject
    lateinit var resolveNewsLinkInteractor: ResolveNewsLinkInteractor

    @InjectPresenter
    lateinit var presenter: GalleryFragmentPresenter

    @Inject
    lateinit var sharedElementObserver: SharedElementObserver

    /**
     * Set only when the hosting context implements DragListener. It is cleared in onDetach.
     */
    private var interactionListener: DragListener? = null
    /**
     * Kept in a field so onDestroyView can drop it along with the view.
     */
    private var dragListener: DragListener.Callback? = null
    /**
     * Assigned only when the layout contains pagerFrame. Otherwise every method that touches it,
     * such as sharePhoto, showPage or setPhotos, throws.
     */
    private lateinit var galleryViewHolder : PhotoGalleryView
    /**
     * Readable from outside, but written only here. The shared element callback searches this
     * frame for the view tagged with the current position.
     */
    var pagerFrame: FrameLayout? = null
        private set
    private var appBar: AppBarLayout? = null
    private var photoDataFrame: ConstraintLayout? = null

    override fun getLayoutRes() = R.layout.fragment_gallery



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement DragListener never receives drag callbacks, so the
        // overlay is not paused during drags.
        if (context is DragListener) {
            interactionListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            // This must run before super.onCreate, because createPresenter reads the injected
            // fields and would throw on uninitialized lateinit properties.
            ComponentLocator.getComponent(it)?.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        dragListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        interactionListener = null
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The presenter's result becomes the handled flag returned to the menu system.
            android.R.id.home -> presenter.onBackPressed()
            R.id.share -> sharePhoto()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.appBar)
        photoDataFrame = view.findViewById(R.id.photoDataFrame)

        setHasOptionsMenu(true)
        // setupDragListener runs after onAttach, so interactionListener is already known when the
        // callback is registered.
        setupToolbar(view)
        setupPagerViewHolder(view)
        setupDragListener()
    }

    private fun setupToolbar(view: View) {
        // The !! throws if the layout lacks a toolbar. The casts below throw if the host is not an
        // AppCompatActivity.
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)!!
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns true whenever a file exists for the selected index, even if context is null and
     * nothing is shared. A missing file returns false without falling through to super.
     */
    private fun sharePhoto(): Boolean {
        val file = galleryViewHolder.getPhotoFile(presenter.selectedIndex)
        if (file != null) {
            context?.let {
                ShareHelper.shareFile(it, file)
                EventBus.sendShareEvent("", AnalyticsEvent.PHOTO_OF_THE_DAY)
            }
            return true
        }
        return false
    }

    private fun bindSharedElementCallback(position: Int) {
        // Each call replaces the previous callback, so only the most recently shown position is
        // used for the return transition.
        activity?.setEnterSharedElementCallback(object : androidx.core.app.SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                // Pages are found by a tag equal to their Int position. For example, showPage(3)
                // maps the view tagged 3. If no such view exists, the mapping is left unchanged.
                val sharedElement = pagerFrame?.findViewWithTag<View>(position) ?: return
                // Only the first transition name is remapped; any further names keep their
                // defaults.
                if (names.isNotEmpty()) sharedElements.put(names[0], sharedElement)
            }
        })
    }

    override fun updateInformation(photoInfo: PhotoInfo) {
        galleryViewHolder.bindPhotoInfo(photoInfo)
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun showPage(position: Int) {
        galleryViewHolder.setCurrentPage(position)
        // The callback is rebound on every page change so the shared element follows the page
        // currently shown.
        bindSharedElementCallback(position)
    }

    override fun setPhotos(galleryBundle: GalleryBundle) {
        galleryViewHolder.updatePhotos(galleryBundle.photos, "", galleryBundle.position)
    }

    @ProvidePresenter
    fun createPresenter() =
        GalleryFragmentPresenter(getGalleryListInteractor, router, NavigationController(requireContext()), resolveNewsLinkInteractor)

    private fun setupPagerViewHolder(view: View) {
        // The lambdas send overlay taps and page selections to the presenter. The presenter keeps
        // selectedIndex, which sharePhoto reads.
        pagerFrame = view.findViewById<FrameLayout>(R.id.pagerFrame)?.also { pagerFrame ->
            galleryViewHolder = PhotoGalleryView(
                    pagerFrame,
                    Glide.with(this),
                    sharedElementObserver,
                    { presenter.toggleOverlay() },
                    { presenter.selectIndex(it) }
            )
        }
    }

    override fun toggleSystemUI() {
        activity?.let { SystemUiHelper.toggleSystemUi(it) }
    }

    private fun setupDragListener() {
        // The overlay is paused while a drag is in progress and resumed when it ends. onDismiss
        // does nothing.
        dragListener = object : DragListener.Callback {

            override fun onDragStart() {
                presenter.pauseOverlay()
            }

            override fun onDragEnd() {
                presenter.resumeOverlay()
            }

            override fun onDismiss() = Unit
        }
        interactionListener?.setDragListener(dragListener!!)
    }

    override fun updateElementsVisibility(show: Boolean) {
        // Each view is skipped if it was missing from the layout.
        appBar?.let { ViewUtils.setVisible(it, show) }
        photoDataFrame?.let { ViewUtils.setVisible(it, show) }
    }

    override fun hideSystemUI() {
        activity?.let { SystemUiHelper.hideSystemUi(it) }
    }
}
