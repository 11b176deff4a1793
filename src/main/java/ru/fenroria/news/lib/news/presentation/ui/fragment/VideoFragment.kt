/*
 * Shows a swipeable pager of daily videos supplied by the Moxy presenter, with the current video's
 * author, caption, share button and related-article link bound beneath it. The presenter is built
 * from the injected video interactor and hands an ItemBatch to setVideos. setVideos builds a
 * VideoPagerAdapter, restores the start page and registers a page callback, which keeps
 * currentPosition in step with scrolling and calls bindPage on each selection. currentPosition
 * drives sharing, binding and the wrap back to the first video, and resolveLink turns a tapped
 * article link into an item the hosting activity opens.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.core.utils.setHtmlText
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.VideoFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.VideoFragmentView
import unnamed.BaseFragment
import unnamed.EventBus
import unnamed.INewsActivity
import unnamed.IOpenLinkController
import unnamed.IResolveLinkInteractor
import unnamed.VideoInteractor as IVideoInteractor
import unnamed.ItemBatch
import unnamed.ItemEntry
import unnamed.ItemType
import unnamed.KeysEnum
import unnamed.NewsBackSyntheticEvent
import unnamed.NewsId
import unnamed.VideoId
import unnamed.baseApp
import unnamed.inject
import unnamed.extractYoutubeId
import unnamed.ifVisible
import io.reactivex.disposables.Disposable
import unnamed.shareLink
import androidx.viewpager2.adapter.FragmentStateAdapter

class VideoFragment : BaseFragment(), VideoFragmentView {

    /**
     * Holds the subscription of the latest link resolution; each call of resolveLink replaces it,
     * and both the success and the error handler dispose it.
     */
    private var disposable: Disposable? = null

    lateinit var getVideoInteractor: IVideoInteractor

    lateinit var resolveLinkInteractor: IResolveLinkInteractor

    private fun resolveLink(url: String) {
        // Only VideoId and NewsId results lead anywhere; any other resolved link is dropped
        // without effect.
        disposable = resolveLinkInteractor.resolve(url)
                .subscribe({ resolvedLink ->
                    if (resolvedLink is VideoId || resolvedLink is NewsId) {
                        EventBus.post(NewsBackSyntheticEvent(KeysEnum.VideoOfDay))
                        // A video link carries its place in the article; a news link opens it at the start.
                        val id = if (resolvedLink is VideoId) resolvedLink.id.toLong() else (resolvedLink as NewsId).id
                        (activity as? INewsActivity)?.openItem(id, (resolvedLink as? VideoId)?.position?.toInt() ?: 0)
                    }
                    disposable?.dispose()
                }, { _ ->
                    disposable?.dispose()
                })
    }

    lateinit var linkOpener: IOpenLinkController

    private val layoutRes: Int = R.layout.fragment_video

    @InjectPresenter
    lateinit var presenter: VideoFragmentPresenter

    /**
     * Entries of the last non-empty batch; the indices used by bindPage, shareCurrentLink and the
     * page callback are positions in this list.
     */
    private var videos: List<ItemEntry>? = null
    /**
     * Page the pager last settled on; it is set to the final index when a batch arrives and lets
     * the idle check tell a real page change from a swipe that went nowhere.
     */
    private var lastPosition: Int = 0
    /**
     * -1 means no batch has been shown yet; the first batch replaces it with its count, and later
     * batches keep the page the user is on.
     */
    private var currentPosition: Int = -1


    private var pagerAdapter: VideoPagerAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    var pager: ViewPager2? = null
        private set
    private var headerView: TextView? = null
    private var counterView: TextView? = null
    private var authorView: LinkTextView? = null
    private var captionView: LinkTextView? = null
    private var shareView: ImageView? = null
    private var newsLinkView: TextView? = null

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    private fun bindViews(view: View) {
        headerView = view.findViewById(R.id.header)
        pager = view.findViewById(R.id.videoPager)
        counterView = view.findViewById(R.id.counter)
        authorView = view.findViewById(R.id.imageAuthor)
        captionView = view.findViewById(R.id.imageCaption)
        newsLinkView = view.findViewById(R.id.news_link)
        shareView = view.findViewById(R.id.share)
    }

    /**
     * Moxy calls this to build the presenter, so getVideoInteractor must already be injected,
     * which onCreate does before super.onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): VideoFragmentPresenter {
        return VideoFragmentPresenter(getVideoInteractor)
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    companion object {
        fun create(): VideoFragment {
            return VideoFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        bindViews(view)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> presenter.goBack()
            R.id.share -> shareCurrentLink()
            else -> super.onOptionsItemSelected(item)

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true only when the current entry has a non-empty url, and this also tells
     * onOptionsItemSelected whether the item was handled; with no batch or no url nothing is
     * shared.
     */
    private fun shareCurrentLink(): Boolean {
        val videoLink = videos?.get(currentPosition)?.url ?: ""

        val shared = videoLink.isNotEmpty()

        if (shared) {
            requireContext().shareLink(videoLink)
            EventBus.trackShare("", ItemType.VIDEO_OF_THE_DAY)
        }
        return shared
    }

    /**
     * A null or empty batch is ignored, so a previously shown list stays on screen.
     */
    override fun setVideos(videoBundle: ItemBatch) {
        if (videoBundle.items.isNullOrEmpty()) return
        // The batch count serves as the starting page, so a count of 2 opens on the third video.
        if (currentPosition == -1) currentPosition = videoBundle.count

        videos = videoBundle.items

        pagerAdapter = VideoPagerAdapter(this, view?.findViewById<FrameLayout>(R.id.fullScreenLayout), view?.findViewById<View>(R.id.fragmentLayout))
                .apply { setVideos(this@VideoFragment.videos!!) }
        // With 5 videos lastPosition becomes 4, so a first settle on any other page counts as a
        // change.
        lastPosition = pagerAdapter!!.itemCount - 1
        // The previous callback is removed so that repeated batches do not stack callbacks that
        // bind each page twice.
        pageChangeCallback?.let { pager!!.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                currentPosition = position
            }

            override fun onPageSelected(position: Int) {
                bindPage(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // If scrolling stops on the same page as before and that page is the last one, the
                // user tried to swipe past the end. With 5 videos, settling on page 4 twice shows
                // the message and jumps back to page 0.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (currentPosition != lastPosition) {
                        lastPosition = currentPosition
                    } else {
                        // the last video was reached: tell the user and wrap around to the first one
                        if (currentPosition == videos!!.size - 1) {
                            Toast.makeText(requireContext(), "Это все видео на сегодня", Toast.LENGTH_SHORT).show()
                            pager!!.currentItem = 0
                        }
                    }
                }

            }
        }
        pager!!.registerOnPageChangeCallback(pageChangeCallback!!)
        pager!!.adapter = pagerAdapter
        pager!!.offscreenPageLimit = 1
        pager?.setCurrentItem(currentPosition, false)

        // Page 0 is bound here directly so its author, caption and links show without waiting for
        // a page selection.
        if (currentPosition == 0) bindPage(currentPosition)
    }

    /**
     * Both text views are made visible first because a previous page may have hidden them; the
     * empty checks below hide them again for this page.
     */
    private fun bindPage(i: Int) {
        authorView?.visibility = View.VISIBLE
        captionView?.visibility = View.VISIBLE
        val author = videos?.get(i)?.author ?: ""
        val caption = videos?.get(i)?.caption ?: ""
        // An empty author leaves the view INVISIBLE so its space is kept, while an empty caption
        // uses GONE and takes no space.
        if (author.isEmpty()) authorView?.visibility = View.INVISIBLE else authorView?.text = resources.getString(R.string.source_author, author)
        // A page without a caption hides the caption view; it is shown again when the next page
        // is bound.
        if (caption.isEmpty()) captionView?.visibility = View.GONE else captionView!!.setHtmlText(videos?.get(i)?.caption ?: "", null)
        // The listener is replaced on every bind and always shares whatever entry currentPosition
        // points at.
        shareView?.setOnClickListener { shareCurrentLink() }
        val newsLink = videos?.get(i)?.newsLink
        // The article link is shown only for entries with a non-empty newsLink, and tapping it
        // passes that link to resolveLink.
        if (newsLink != null && newsLink.isNotEmpty()) {
            newsLinkView?.ifVisible(true)
            newsLinkView?.setOnClickListener { resolveLink(newsLink) }
        } else {
            newsLinkView?.ifVisible(false)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the interactors are set before the presenter
        // can be provided.
        activity?.baseApp()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
            // Stores the current page index under the key "position".
            outState.putInt("position", currentPosition)
        } catch (e: Exception) {
        }
    }

    /**
     * Creates one child fragment per entry; the full-screen container and the fragment's root view
     * are passed only to the non-YouTube player.
     */
    class VideoPagerAdapter(fragmentActivity: Fragment, private val container: ViewGroup?, private val fragmentView: View?) : FragmentStateAdapter(fragmentActivity) {

        private var videos: List<ItemEntry>? = null

        fun setVideos(videoList: List<ItemEntry>) {
            videos = videoList
        }

        override fun getItemCount(): Int {
            return videos?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            val videoUrl = videos?.get(position)?.url ?: ""
            // Any url containing "youtube" gets the YouTube player with the id extracted from that
            // url; every other url, including a missing one read as empty, goes to the iframe
            // player.
            return if (videoUrl.contains("youtube")) {
                YouTubePlayerFragment.create(videoUrl.extractYoutubeId())
            } else {
                IframeVideoFragment.create(videoUrl, container, fragmentView, false)
            }
        }

    }

}
