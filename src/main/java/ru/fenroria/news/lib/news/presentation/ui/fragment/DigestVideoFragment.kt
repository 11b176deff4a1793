/*
 * Shows one video from a digest bundle. The Moxy presenter is built with the injected video
 * interactor and delivers a RubricInfo through setVideos. setVideos picks the starting index and
 * calls showVideo, which swaps an IframeVideoFragment into the container and fills the header,
 * counter, author, caption and chevron views bound in onViewCreated. The current index lives in
 * position, is saved across recreation and is read again by the share action. Tapping the chevron
 * starts resolving the item's image link, finishes the activity with that link as its result, and
 * posts a digest event if the link resolves to a video or playlist.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.ui.ViewPagerFixed
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.HtmlUtils
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.DigestVideoFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.DigestVideoFragmentView
import java.util.Locale
import unnamed.AnalyticsScreen
import unnamed.BaseFragment
import unnamed.ContentSection
import unnamed.DigestEvent
import unnamed.Disposable
import unnamed.EventBus
import unnamed.InjectorLocator
import unnamed.ItemEntry
import unnamed.LinkOpener
import unnamed.ResolveVideoLinkInteractor as ResolveLinkInteractor
import unnamed.ResolveResult
import unnamed.ResolvedPlaylist
import unnamed.ResolvedVideo
import unnamed.RubricInfo
import unnamed.VideoInteractor
import unnamed.ViewUtils
import unnamed.inject

/**
 * Implements DigestVideoFragmentView so the presenter can call setVideos and goBack. All view
 * fields stay null until bindViews runs, so every use goes through safe calls.
 */
class DigestVideoFragment : BaseFragment(), DigestVideoFragmentView {
    private var galleryPager: ViewPagerFixed? = null
    private var headerView: TextView? = null
    private var counterView: TextView? = null
    private var imageAuthorView: LinkTextView? = null
    private var imageCaptionView: LinkTextView? = null
    private var chevronView: ImageView? = null
    /**
     * Index into videos of the item on screen. -1 means none has been chosen yet, so setVideos
     * falls back to the bundle's startIndex; a restored value of 2 wins over a startIndex of 0.
     */
    private var position = -1
    /**
     * Size of the last non-empty item list; it is used only for the counter text.
     */
    private var videoCount = 0
    private var videos: List<ItemEntry>? = null

    @InjectPresenter
    lateinit var presenter: DigestVideoFragmentPresenter

    @Inject
    lateinit var getVideoInteractor: VideoInteractor

    @Inject
    lateinit var resolveLinkInteractor: ResolveLinkInteractor

    /**
     * Holds the link-resolution subscription so its callbacks can dispose it once a result or an
     * error arrives.
     */
    private var loadDisposable: Disposable? = null

    override fun getLayoutRes(): Int = R.layout.fragment_digest_video

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            // Injection comes before super.onCreate because createPresenter reads
            // getVideoInteractor, a lateinit field that throws if it is read before being set.
            InjectorLocator.findInjector(it)?.inject(this)
        }

        super.onCreate(savedInstanceState)
        // With no saved state the index stays -1, so setVideos takes the bundle's start index.
        position = savedInstanceState?.getInt(EXTRA_POSITION, -1) ?: -1
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Any exception here is swallowed; if the base class throws, the position is not written
        // either.
        try {
            super.onSaveInstanceState(outState)
            outState.putInt(EXTRA_POSITION, position)
        } catch (e: java.lang.Exception) {
            //ignore
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation goes to the presenter, whose return value tells the framework whether
            // the item was handled.
            android.R.id.home -> return presenter.onBackPressed()
            R.id.share -> return shareCurrentVideo()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Reads the item at position. With no list loaded or an empty link it returns false, so the
     * menu event falls through to the base handling.
     */
    private fun shareCurrentVideo(): Boolean {
        val videoUrl = videos?.get(position)?.videoUrl ?: ""
        return if (videoUrl.isNotEmpty()) {
            LinkOpener.open(requireContext(), videoUrl)
            EventBus.trackScreen(
                "",
                AnalyticsScreen.VIDEO_OF_THE_DAY
            )
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, which inflates the share menu.
        setHasOptionsMenu(true)
        bindViews(view)
        setupToolbar(view)
    }

    private fun bindViews(view: View) {
        headerView = view.findViewById(R.id.header)
        galleryPager = view.findViewById(R.id.galleryPager)
        counterView = view.findViewById(R.id.counter)
        imageAuthorView = view.findViewById(R.id.imageAuthor)
        imageCaptionView = view.findViewById(R.id.imageCaption)
        chevronView = view.findViewById(R.id.chevron)
    }

    /**
     * The cast throws unless the host is an AppCompatActivity. The toolbar becomes the action bar
     * with a logo instead of a title, and its up arrow reaches onOptionsItemSelected as
     * android.R.id.home.
     */
    private fun setupToolbar(view: View) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val actionBar: ActionBar? = activity.supportActionBar

        actionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setLogo(R.drawable.app_small_logo_light)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Moxy reaches this through the presenters binder whenever it needs a new presenter.
     */
    @ProvidePresenter
    fun createPresenter(): DigestVideoFragmentPresenter {
        return DigestVideoFragmentPresenter(getVideoInteractor)
    }

    /**
     * Null or empty lists are ignored, and whatever was shown before stays. position takes
     * startIndex only while it is still -1, so a restored index survives a fresh delivery of the
     * bundle.
     */
    override fun setVideos(videoBundle: RubricInfo) {
        if (videoBundle.items.isNullOrEmpty()) return
        if (position == -1) {
            position = videoBundle.startIndex
        }
        videos = videoBundle.items
        videoCount = videoBundle.items.size

        // The pager has no pages, so the video at the index is rendered directly.
        galleryPager?.setCurrentItem(position, false)
        showVideo(position)
    }

    /**
     * Called by the presenter to leave the screen through the activity's normal back handling.
     */
    override fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Rebuilds the whole screen for newPosition. The player fragment is replaced rather than
     * added, so the container holds one player at a time.
     */
    private fun showVideo(newPosition: Int) {
        val fullscreenLayout = view?.findViewById<FrameLayout>(R.id.fullScreenLayout)
        val fragmentLayout = view?.findViewById<View>(R.id.fragmentLayout)
        // Goes through the activity's fragment manager, not a child manager. The player gets this
        // fragment's fullscreen and fragment layouts and a true flag; a missing item yields an
        // empty link.
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            R.id.container,
            IframeVideoFragment.create(
                videos?.get(newPosition)?.videoUrl ?: "",
                fullscreenLayout, fragmentLayout, true
            )
        )?.commit()
        // Updated after the transaction is queued, so the share action and the counter refer to
        // the newly shown item.
        position = newPosition
        headerView?.let {
            HtmlUtils.setHtmlText(
                it,
                videos?.get(newPosition)?.title ?: "",
                null
            )
        }
        context?.let {
            // The counter is one-based: index 0 of 5 items formats with 1 and 5.
            counterView?.text =
                it.getString(R.string.galleryTitle, newPosition + 1, videoCount)
        }
        val author = videos?.get(newPosition)?.author ?: ""
        val caption = videos?.get(newPosition)?.caption ?: ""
        if (author.isEmpty()) {
            imageAuthorView?.visibility = View.GONE
        } else {
            // The comparison lowercases with Locale.ROOT, so an author already containing the
            // escaped marker word is shown as is; any other author is wrapped in the video_author
            // template.
            if (author.lowercase(Locale.ROOT).contains("\u0432\u0438\u0434\u0435\u043e")) {
                imageAuthorView?.text = author
            } else {
                imageAuthorView?.text = resources.getString(R.string.video_author, author)
            }
        }
        // Same rule as for the author: an empty caption hides its view.
        if (caption.isEmpty()) {
            imageCaptionView?.visibility = View.GONE
        } else {
            imageCaptionView?.text = caption
        }

        val imageUrl = videos?.get(newPosition)?.imageUrl
        // The chevron appears only when the item has an image link. Its click listener captures
        // that link, so each showVideo call installs a fresh listener.
        if (!imageUrl.isNullOrEmpty()) {
            chevronView?.let { ViewUtils.setVisible(it, true) }
            chevronView?.setOnClickListener {
                finishWithResult(imageUrl)
            }
        } else {
            chevronView?.let { ViewUtils.setVisible(it, false) }
        }
    }

    /**
     * Resolution is started but not awaited. The activity finishes at once and returns RESULT_OK
     * with the link under the "extra target url" key.
     */
    private fun finishWithResult(url: String) {
        resolveLink(url)
        val intent = Intent()
        intent.putExtra("extra target url", url)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finishAfterTransition()
    }

    private fun resolveLink(url: String) {
        val resolveRequest = resolveLinkInteractor.resolve(url)
        // Success and error both dispose the stored subscription. The DigestEvent for the
        // video-of-the-day section is posted only for video or playlist results.
        loadDisposable = resolveRequest.subscribe(
            { resolveResult: ResolveResult ->
                if (resolveResult is ResolvedVideo || resolveResult is ResolvedPlaylist) {
                    EventBus.post(
                        DigestEvent(
                            ContentSection.VideoOfDay
                        )
                    )
                }
                loadDisposable?.dispose()
            }
        ) { e: Throwable ->
            "failed to resolve link: $e"
            loadDisposable?.dispose()
        }
    }

    /**
     * create takes no arguments because all content arrives later through setVideos;
     * EXTRA_POSITION is the key for the saved index.
     */
    companion object DigestVideoFragmentFactory {
        private const val EXTRA_POSITION = "position"

        fun create(): DigestVideoFragment = DigestVideoFragment()
    }
}
