/*
 * Shows a full-screen photo gallery with a header, app bar and share menu, and turns user actions
 * into calls on a Moxy presenter. The presenter answers through the view methods, which update the
 * gallery, the header text, page selection and system UI visibility. Dependencies are injected in
 * onCreate, and providePresenter reads them. Views are looked up in onViewCreated, where the
 * toolbar, gallery holder and drag callbacks are also wired. Choosing a link in the gallery
 * resolves that link, returns it to the calling activity as the result and closes the activity
 * with its exit transition.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.DigestPhotoFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.DigestPhotoFragmentView
import unnamed.BaseFragment
import unnamed.DragListener
import unnamed.EventBus
import unnamed.ContentSection as EventType
import unnamed.NavigationController
import unnamed.baseApp as Injectors
import unnamed.inject
import unnamed.ResolveNewsLinkInteractor as LinkResolver
import unnamed.DigestEvent as PhotoEvent
import unnamed.PhotoGalleryView
import unnamed.PhotoInfo
import unnamed.PhotoInteractor
import unnamed.PhotoLinkResult as PhotoOfDayLink
import unnamed.PollList
import unnamed.Router
import unnamed.AnalyticsScreen as ScreenSource
import unnamed.ShareHelper
import unnamed.SharedElementObserver
import unnamed.SystemUiHelper
import io.reactivex.disposables.Disposable
import androidx.core.app.SharedElementCallback
import unnamed.setVisible

class DigestPhotoFragment : BaseFragment(), DigestPhotoFragmentView {

    /**
     * This interactor, the router and resolveNewsLinkInteractor are passed straight into the
     * presenter by providePresenter.
     */
    @Inject
    lateinit var getPhotoInteractor: PhotoInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var resolveNewsLinkInteractor: LinkResolver

    @Inject
    lateinit var sharedElementObserver: SharedElementObserver

    /**
     * It has the same type as resolveNewsLinkInteractor but is a separate field, and only
     * resolveLink uses it.
     */
    @Inject
    lateinit var resolveLinkInteractor: LinkResolver

    /**
     * It is assigned in onViewCreated, so any view method that the presenter calls before then
     * throws because the property is not yet initialized.
     */
    private lateinit var galleryViewHolder: PhotoGalleryView

    /**
     * It reads the injected fields, so injection in onCreate must come first; requireContext
     * throws if the fragment is not attached.
     */
    @ProvidePresenter
    fun providePresenter(): DigestPhotoFragmentPresenter {
        return DigestPhotoFragmentPresenter(getPhotoInteractor, router, NavigationController(requireContext()), resolveNewsLinkInteractor)
    }

    @InjectPresenter
    lateinit var presenter: DigestPhotoFragmentPresenter

    /**
     * It holds the host activity only when that activity implements DragListener, and it is
     * cleared in onDetach.
     */
    private var dragHost: DragListener? = null
    private var dragListener: DragListener.Callback? = null

    override fun getLayoutRes(): Int = R.layout.fragment_digest_gallery

    private var header: TextView? = null
    private var fragmentLayout: FrameLayout? = null
    private var appBar: AppBarLayout? = null
    private var photoDataFrame: ConstraintLayout? = null

    private var disposable: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DragListener) {
            this.dragHost = context as DragListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields that providePresenter reads are
        // already set.
        activity?.Injectors()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    private fun setupSharedElementCallback(position: Int) {
        // During the enter transition, the first shared element name is mapped to the gallery view
        // tagged with the current position. For example, position 3 maps to findViewWithTag(3). If
        // no view carries that tag, or the list of names is empty, the mapping is left as it is.
        activity?.setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                val view = galleryViewHolder.rootView.findViewWithTag<View>(position) ?: return
                if (names.isNotEmpty()) {
                    sharedElements[names[0]] = view
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDetach() {
        this.dragHost = null
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Each branch yields the Boolean that tells the menu framework whether the item was
            // handled.
            android.R.id.home -> presenter.onBackPressed()
            R.id.share -> sharePhoto()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is needed, or onCreateOptionsMenu is not called and the share item never appears.
        setHasOptionsMenu(true)
        header = view.findViewById(R.id.header)
        fragmentLayout = view.findViewById(R.id.fragmentLayout)
        appBar = view.findViewById(R.id.appBar)
        photoDataFrame = view.findViewById(R.id.photoDataFrame)
        // Header must already be looked up at this point, because setupToolbar attaches its click
        // listener to it.
        setupToolbar(view)
        initGalleryViewHolder(view)
        setupDragListener()
    }

    private fun setupDragListener() {
        // Dragging the screen hides the overlay through the presenter, and releasing it shows the
        // overlay again; dismiss needs no action here.
        this.dragListener = object : DragListener.Callback {
            override fun onDismiss() {
                // ignore
            }

            override fun onDragStart() {
                presenter.onHidden()
            }

            override fun onDragEnd() {
                presenter.onShownAgain()
            }
        }
        // The callback is registered only when the host activity implements DragListener.
        dragListener?.let { this.dragHost?.setDragListener(it) }
    }

    private fun initGalleryViewHolder(view: View) {
        // Tapping a photo toggles the expanded state, changing page selects a photo in the
        // presenter, and a chosen link URL finishes the screen.
        galleryViewHolder = PhotoGalleryView(
            view,
            Glide.with(this),
            sharedElementObserver,
            { presenter.toggleExpanded() },
            { position -> presenter.selectPhoto(position) },
            { url -> finishWithResult(url) }
        )
    }

    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (this.activity as AppCompatActivity).setSupportActionBar(toolbar)
        (this.activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setLogo(R.drawable.app_small_logo_light)
            setDisplayHomeAsUpEnabled(true)
        }

        header?.setOnClickListener { presenter.toggleExpanded() }
    }

    override fun toggleSystemUI() {
        activity?.let { SystemUiHelper.toggleSystemUi(it) }
    }

    override fun hideSystemUI() {
        activity?.let { SystemUiHelper.hideSystemUi(it) }
    }

    override fun updateElementsVisibility(visible: Boolean) {
        appBar?.setVisible(visible)
        photoDataFrame?.setVisible(visible)
    }

    override fun updateInformation(photoInfo: PhotoInfo?) {
        // A null photo info leaves the header and the gallery unchanged.
        if (photoInfo == null) return
        header?.let {
            HtmlUtils.setHtmlText(
                it,
                photoInfo.description,
                null
            )
        }
        galleryViewHolder.bindPhotoInfo(photoInfo)
    }

    override fun setPhotos(photoBundle: PollList) {
        // When items is null nothing is updated; otherwise each item's image, the thumbnail URL
        // and the start index are handed to the gallery.
        if (photoBundle.items == null) return

        galleryViewHolder.updatePhotos(
            photoBundle.items!!.map { it.image },
            photoBundle.thumbnailUrl,
            photoBundle.index
        )
    }

    override fun showPage(index: Int) {
        galleryViewHolder.setCurrentPage(index)
        // The shared element callback is registered again so that it uses the page that is now
        // shown.
        setupSharedElementCallback(index)
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    private fun sharePhoto(): Boolean {
        // With no file for the current index it returns false, so the menu item counts as not
        // handled and nothing is posted.
        val download = galleryViewHolder.getPhotoFile(presenter.currentIndex) ?: return false
        context?.let { ShareHelper.shareFile(it, download) }
        EventBus.postWithSource("", ScreenSource.PHOTO_OF_THE_DAY)
        return true
    }

    private fun resolveLink(url: String) {
        // The result is only checked for its type: a photo-of-the-day link posts a digest event
        // and every other result is ignored. The subscription is disposed on both success and
        // error.
        disposable = resolveLinkInteractor.execute(url).subscribe({ result ->
            when (result) {
                is PhotoOfDayLink -> EventBus.post(PhotoEvent(EventType.PhotoOfDay))
                else -> {}
            }
            disposable?.dispose()
        }, {
            disposable?.dispose()
        })
    }

    private fun finishWithResult(url: String) {
        resolveLink(url)
        // The URL goes back to the caller under the extra "extra target url", with RESULT_OK,
        // before the activity finishes after its transition.
        val intent = Intent().apply { putExtra("extra target url", url) }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finishAfterTransition()
    }

    companion object {

        /**
         * The fragment needs no arguments, because its data comes from the presenter.
         */
        fun newInstance(): DigestPhotoFragment {
            return DigestPhotoFragment()
        }
    }
}
