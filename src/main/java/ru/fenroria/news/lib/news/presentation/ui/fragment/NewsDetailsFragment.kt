/*
 * Shows one article as a RecyclerView list whose rows the presenter supplies through the view
 * methods (showItems, addDataToBottom, removeData), with a toolbar for the favourite star and
 * share. The fragment is injected in onCreate, and Moxy then builds the presenter from those
 * fields. onViewCreated wires the views and an adapter that reports row events back through
 * GalleryListener and the anonymous listeners. Links from every kind of row go through openURL,
 * which chooses between another article, the in-app web screen and an outside app. Navigation uses
 * the first router found on a parent fragment or on the activity; when the parent is a
 * MenuListenerHost, the page's own toolbar is hidden and its menu is lent to the host while the
 * page is resumed.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.NewsDetailsFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.NewsDetailsFragmentView
import ru.fenroria.news.lib.news.presentation.ui.activity.WebViewActivity
import ru.fenroria.news.lib.core.CoreApp
import unnamed.ApiHosts
import unnamed.AppComponent
import unnamed.AppRateItem
import unnamed.AudioPlayer
import unnamed.DefaultTestController
import unnamed.DefaultYesNoTestController
import unnamed.DetailsHeaderItem
import unnamed.DisposableContainer
import unnamed.GlobalListenerRegistry
import unnamed.NavigationController
import unnamed.ResourceProviderFactory
import unnamed.WidgetListener
import unnamed.adsConfig
import unnamed.newsListScreen
import unnamed.ArticleViewsCounter
import unnamed.ArticleVotesControllerImpl
import unnamed.AuthFacade
import unnamed.FooterItem
import unnamed.GetPollDataInteractor
import unnamed.PlayerMode
import unnamed.AnswerPicturesListener
import unnamed.ImagesPollItem
import unnamed.PollImagesController
import unnamed.login
import unnamed.SendPollDataInteractor
import unnamed.BaseFragment
import unnamed.FeedAdapter2
import unnamed.DialogData
import unnamed.FavoriteStateInteractor
import unnamed.GalleryListener
import unnamed.InjectorLocator
import unnamed.LinkItem2
import unnamed.MediaRepositoryImpl
import unnamed.SetGalleryInteractor
import unnamed.gallery
import unnamed.MenuListenerHost
import unnamed.NavigationProvider
import unnamed.NewsDetailsInteractor
import unnamed.PreferencesFacade
import unnamed.RequestFactory
import unnamed.NewsDetailsParams
import unnamed.Router
import unnamed.Screens
import unnamed.newsDetails
import unnamed.sendMistake
import unnamed.SendMistakeParams
import unnamed.ViewUtils
import unnamed.setStarIcon
import io.reactivex.disposables.Disposable
import unnamed.CommentActionListener
import unnamed.CommentButtonItem
import unnamed.CommentsClosedItem
import unnamed.CommentsLoadingItem
import unnamed.CommentScreens
import unnamed.CommentSorting
import unnamed.ComponentLocator
import unnamed.PopularCommentsTitle
import unnamed.TopComments
import unnamed.TopCommentsBlockItem

/**
 * One article: its header, body blocks and what follows them, in a list; the toolbar has the
 * favourite star and share. Opened by the tab's router (newsDetailsScreen, a list, a linked
 * article); inside a pager or a two-pane screen the host listens through [NewsDetailsListener].
 */
class NewsDetailsFragment : BaseFragment(), NewsDetailsFragmentView, GalleryListener {

    /** A host of article pages (pager, two-pane screen): it may take the back press and redraw its toolbar. */
    interface NewsDetailsListener {
        /**
         * A host that doesn't override this reports the back press as not handled.
         */
        fun onBackPressedHandled(): Boolean = false

        fun invalidateToolbar() {}
    }

    /**
     * These fields are set by the injector in onCreate. createPresenter and createAdapter read
     * them, so an uninjected fragment throws UninitializedPropertyAccessException there.
     */
    lateinit var newsDetailsInteractor: NewsDetailsInteractor
    lateinit var favoriteStateInteractor: FavoriteStateInteractor
    lateinit var requestFactory: RequestFactory
    lateinit var preferencesFacade: PreferencesFacade
    lateinit var getPollDataInteractor: GetPollDataInteractor
    lateinit var sendPollDataInteractor: SendPollDataInteractor
    lateinit var authFacade: AuthFacade
    /**
     * showItems feeds this controller the footer's votes, and onDestroyView disposes it.
     */
    lateinit var articleVotesController: ArticleVotesControllerImpl

    /**
     * Assigned by the Moxy binder from createPresenter during super.onCreate, so it can't be read
     * before that call.
     */
    @InjectPresenter
    lateinit var presenter: NewsDetailsFragmentPresenter

    /**
     * Created once per fragment instance, so it outlives view recreation. Each new adapter
     * receives it, and showItems sets its value from the header row.
     */
    private val viewsCounter = ArticleViewsCounter()
    /**
     * These view-bound references are nulled in onDestroyView. Every use goes through a null
     * check, so a presenter call that arrives after the view is gone does nothing.
     */
    private var adapter: FeedAdapter2? = null
    private var toolbar: Toolbar? = null
    private var progressBar: ProgressBar? = null
    private var errorView: TextView? = null
    /**
     * The pending top-comments request. showCommentButton disposes it before starting a new one,
     * and onDestroyView disposes it with the view.
     */
    private var commentsLoad: Disposable? = null

    /** The comment block's choices: the top comments group shown, the discussion. */
    private var topCommentsButton = 0
    /**
     * The adapter reads the chosen option back through getSelectedButton, so the choice is kept in
     * this fragment rather than in a row and survives rebinding.
     */
    private val commentActions = object : CommentActionListener {
        override fun getSelectedButton(): Int = topCommentsButton

        override fun onOptionSelected(id: Int) {
            topCommentsButton = id
        }

        // openDiscussion passes the id it receives and no comment to focus. onCommentOpened below
        // instead passes this article's newsId and uses its own argument as the comment id.
        override fun openDiscussion(articleId: Long) = openComments(articleId, 0L)

        /** A tapped top comment: the discussion, at that comment. */
        override fun onCommentOpened(articleId: Long) = openComments(newsId, articleId)

        override fun onPopularTitleClick() = openComments(newsId, 0L)
    }

    /** What a picture poll's rows report: the vote goes to the presenter, links and pictures open as the article's do. */
    private val picturesPollActions = object : AnswerPicturesListener {
        // The vote's callback hands the poll returned after voting to showImagesPoll, which
        // replaces that poll's row in place.
        override fun onAnswerSelected(answerId: Long, textResult: String) = presenter.voteImagesPoll(answerId) { showImagesPoll(it) }

        // The login screen opens on the tab's router; if no router is found, nothing happens.
        override fun onSignInRequested() {
            router()?.navigateTo(Screens.login())
        }

        /** The poll's row opens its results itself. */
        override fun onShowResults(answerIndex: Int) {}

        override fun onAnswerLinkClick(link: String) = openURL(link)

        override fun onImageClick(position: Int, url: String, view: ImageView) = openGallery(position, url, view)
    }

    /** The picture poll's filter: back to all answers ("", after the "results later" note) redraws the rows. */
    private val picturesPollFilter = object : PollImagesController {
        // Any filter value leads to a full redraw of the list; the value itself is not stored
        // here.
        override fun setFilter(filter: String) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The id is read from the arguments on each access. requireArguments throws when there are
     * none, so the fragment must come from one of the newInstance functions; a missing key would
     * give 0.
     */
    val newsId: Long
        get() = requireArguments().getLong(ARG_ID)

    /**
     * The Moxy binder calls this during super.onCreate, after injection. getString yields null
     * when ARG_ALIAS is absent, and the presenter receives that null.
     */
    @ProvidePresenter
    fun createPresenter(): NewsDetailsFragmentPresenter = NewsDetailsFragmentPresenter(
        newsId,
        requireArguments().getString(ARG_ALIAS),
        newsDetailsInteractor,
        favoriteStateInteractor,
        requestFactory,
        preferencesFacade
    )

    override fun getLayoutRes(): Int = R.layout.fragment_news_details

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, where Moxy creates the presenter from the fields.
        activity?.let { InjectorLocator.find(it) }?.inject(this)
        // When InjectorLocator.find gives null, nothing is injected, and the first read of a
        // lateinit field in createPresenter then throws.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        errorView = view.findViewById(R.id.detailsErrorText)
        // Tapping the error text asks the presenter to load again. showProgressBar then hides the
        // text while the load runs.
        errorView?.setOnClickListener { presenter.retry() }
        toolbar = view.findViewById<Toolbar>(R.id.detailsToolbar)?.apply {
            // Only the pager and two-pane newInstance stores a title. Otherwise, or when that
            // title is null, orEmpty leaves the toolbar title blank.
            title = requireArguments().getString(ARG_TITLE).orEmpty()
            inflateMenu(R.menu.news_details_menu)
            setNavigationOnClickListener { onClose() }
            // onMenuItem returns null for ids it doesn't know, and that null becomes false, so the
            // toolbar treats the click as unhandled.
            setOnMenuItemClickListener { item -> onMenuItem(item) ?: false }
            // inside a pager the page's star and share are in the pager's toolbar
            if (menuHost != null) visibility = View.GONE
        }
        // The !! makes a layout without detailsRecyclerView fail here at once rather than at a
        // later row update.
        val list = view.findViewById<RecyclerView>(R.id.detailsRecyclerView)!!
        list.layoutManager = LinearLayoutManager(view.context)
        // The adapter is kept in a field so that the view methods can change its items.
        list.adapter = createAdapter().also { adapter = it }
    }

    /**
     * The article's rows: the first commit's FeedAdapter2 over what the screen holds, the app's
     * (its app-rate prompt, ads config) and what DependencyModule2 would give (a test controller, a
     * yes/no test controller, the audio player); the header's type is the region (478 hides views).
     */
    private fun createAdapter(): FeedAdapter2 {
        val context = requireContext()
        // Both casts throw unless the application is a CoreApp whose appComponent is an
        // AppComponent.
        val app = (context.applicationContext as CoreApp).appComponent as AppComponent
        val links = object : WidgetListener {
            override fun onUrlClick(url: String) = openURL(url)
        }
        // A new AudioPlayer, DisposableContainer and GlobalListenerRegistry are made each time the
        // view is created. The last constructor argument is the negation of isAdsEnabled.
        val audio = AudioPlayer(context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager)
        return FeedAdapter2(this, links, commentActions, DefaultTestController(), DefaultYesNoTestController(), viewsCounter,
            preferencesFacade.getFontController(), getPollDataInteractor, sendPollDataInteractor, authFacade, Glide.with(this),
            app.provideImageLoader(), articleVotesController, DisposableContainer(), audio, {}, app.adsConfig(),
            GlobalListenerRegistry(), preferencesFacade.getRegionId(), picturesPollActions, picturesPollFilter, context,
            !preferencesFacade.isAdsEnabled())
    }

    override fun onDestroyView() {
        // Disposing the comments request keeps its callback from adding rows to an adapter that
        // has gone. The later lines null the view references so the views can be collected while
        // the fragment stays in the back stack.
        commentsLoad?.dispose()
        articleVotesController.dispose()
        adapter = null
        toolbar = null
        progressBar = null
        errorView = null
        super.onDestroyView()
    }

    /** The tab's router (the container the article is shown in, also through a pager or two panes). */
    private fun router(): Router? =
        generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<NavigationProvider>().firstOrNull()?.getRouter()
            ?: (activity as? NavigationProvider)?.getRouter()

    /**
     * Both the page's own toolbar and the host's menu listener use this. A null result means the
     * id isn't one of this page's items.
     */
    private fun onMenuItem(item: MenuItem): Boolean? = when (item.itemId) {
        R.id.favorite -> { presenter.toggleFavorite(); true }
        R.id.share -> { presenter.share(); true }
        else -> null
    }

    /** A pager holding this page: while the page is shown its star and share are in the pager's toolbar. */
    private val menuHost: MenuListenerHost? get() = parentFragment as? MenuListenerHost
    /**
     * Remembered so that hostMenu can draw the right star whenever the host rebuilds its menu.
     */
    private var isFavorite = false
    private val hostMenu = object : MenuListenerHost.MenuListener {
        override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
            inflater.inflate(R.menu.news_details_menu, menu)
            setStarIcon(isFavorite, menu.findItem(R.id.favorite))
        }

        override fun onMenuItemSelected(item: MenuItem): Boolean? = onMenuItem(item)
    }

    override fun onResume() {
        super.onResume()
        // onShown is called on every resume, not only the first.
        presenter.onShown()
        // The host gets this page's menu listener and rebuilds its menu, so the star shows this
        // article's state.
        menuHost?.run { setMenuListener(hostMenu); invalidateToolbarMenu() }
    }

    override fun onPause() {
        // Removing the listener on pause stops a page that is no longer shown from serving the
        // host's menu.
        menuHost?.removeMenuListener(hostMenu)
        super.onPause()
    }

    // NewsDetailsFragmentView

    override fun setFavoriteIcon(isFavorite: Boolean) {
        // The state is stored for hostMenu and drawn on the page's own toolbar. The host is asked
        // to redraw only while this page is resumed, because only then is hostMenu registered with
        // it.
        this.isFavorite = isFavorite
        setStarIcon(isFavorite, toolbar?.menu?.findItem(R.id.favorite))
        if (isResumed) menuHost?.invalidateToolbarMenu()
    }

    /**
     * With notify set, the adapter removes and announces the range. Without it, items are dropped
     * silently, and the removal stops once the position passes the end. Example: with 5 items,
     * position 3 and count 4, the first two removals take index 3; the list is then 3 long, so the
     * remaining two are skipped.
     */
    override fun removeData(position: Int, count: Int, notify: Boolean) {
        val adapter = adapter ?: return
        if (notify) adapter.removeItems(position, count)
        else repeat(count) { if (position < adapter.items.size) adapter.items.removeAt(position) }
    }

    override fun scrollToPosition(position: Int) {
        view?.findViewById<RecyclerView>(R.id.detailsRecyclerView)?.scrollToPosition(position)
    }

    override fun scrollTopClick(position: Int) = scrollToPosition(position)

    override fun changeSharedElement(from: Int, to: Int) {}

    override fun showError(ex: Throwable) {
        // The throwable's content isn't shown. The reader sees a fixed message and can tap it to
        // retry (see onViewCreated).
        ViewUtils.setGone(progressBar)
        errorView?.let {
            it.text = getString(R.string.details_load_error)
            ViewUtils.setVisible(it)
        }
    }

    override fun showMessage(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    /**
     * A link of the article: a news of the site (a relative address or one on the portal's
     * host, its number the news id) opens in the article screen on the tab's router, another web
     * page in the app's web screen (WebViewActivity, the first commit's webScreen), any other
     * address (tel:, mailto:, a store's or another app's scheme) in the app that handles it.
     */
    override fun openURL(url: String) {
        // Example: "/news/12345" has no scheme and no host, so web and onSite are both true, and
        // NEWS_PATH's second group gives 12345, which opens that article. An https address on
        // another host is web but off-site and opens in WebViewActivity unchanged. A mailto:
        // address is not web and goes to ACTION_VIEW.
        val uri = Uri.parse(url)
        // A missing scheme counts as web, so relative paths are treated as pages of the portal.
        val web = uri.scheme == null || uri.scheme.equals("http", true) || uri.scheme.equals("https", true)
        val onSite = uri.host == null || uri.host.equals(Uri.parse(ApiHosts.portal).host, true)
        // toLongOrNull turns a number too long for a Long into null, and such a link then falls
        // through to the web cases.
        val newsId = if (web && onSite) NEWS_PATH.find(uri.path.orEmpty())?.groupValues?.get(2)?.toLongOrNull() else null
        try {
            when {
                newsId != null -> onNewsClick(newsId)
                // Absolute web addresses open unchanged. A relative one (no host) gets the
                // portal's address put in front of it, with the portal's trailing slash removed.
                web && uri.host != null -> startActivity(WebViewActivity.createIntent(requireContext(), url))
                web -> startActivity(WebViewActivity.createIntent(requireContext(), ApiHosts.portal.trimEnd('/') + url))
                else -> startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } catch (e: android.content.ActivityNotFoundException) {
            // When no app can handle the intent, the reader gets a toast instead of a crash; the
            // toast reuses the load-error text.
            showMessage(getString(R.string.details_load_error))
        }
    }

    override fun shareNews(it: String) {
        // A page address relative to the portal is shared whole.
        val link = if (Uri.parse(it).scheme == null) ApiHosts.portal.trimEnd('/') + it else it
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        // A chooser with no title lets the reader pick the app to share with on each share.
        startActivity(Intent.createChooser(send, null))
    }

    override fun callUp(phone: String) {
        // ACTION_DIAL only fills in the number in the dialer; the reader still places the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun showBottomLoading(isLoading: Boolean) {
        ViewUtils.setVisible(progressBar, isLoading)
    }

    override fun countComments(newsId: Long) {}

    /** A picture poll's vote that could not be sent: the poll stays as it was. */
    override fun onUserPollImagesFailed() = showMessage(getString(R.string.images_poll_vote_failed))

    /** The picture poll's row after a vote: the poll with its new counts. */
    private fun showImagesPoll(poll: ImagesPollItem) {
        // The row is found by poll id. If that row is gone (the list was reloaded or the view
        // recreated), the update is dropped.
        val adapter = adapter ?: return
        val index = adapter.items.indexOfFirst { it is ImagesPollItem && it.id == poll.id }
        if (index < 0) return
        adapter.items[index] = poll
        adapter.notifyItemChanged(index)
    }

    override fun showTestResult(result: Int) {}

    override fun incrementVotes(newsId: Long, voteUp: Boolean) {}

    override fun showProgressBar() {
        // The error text is hidden first, so a retry never shows both the text and the progress
        // bar.
        ViewUtils.setGone(errorView)
        ViewUtils.setVisible(progressBar)
    }

    override fun changeCommentButtonAppearance(visible: Boolean) {}

    /**
     * An article open to comments gets the comment block under its rows: its top comments (from
     * the first page of its discussion) under their title, and the button to the discussion.
     * When the comments can't be had, the button alone; none of it when the reader hid comments
     * (the profile's setting).
     */
    override fun showCommentButton(isAdded: Boolean, commentCount: Long?) {
        // Nothing is added when the comments component or its repository can't be found. The
        // loading row goes in before the request so that addDataToBottom removes it when the real
        // rows arrive. A second call disposes the earlier request first.
        if (preferencesFacade.isCommentsHidden()) return
        if (!isAdded) return addDataToBottom(listOf(CommentsClosedItem))
        val comments = activity?.application?.let { ComponentLocator.commentsComponent(it) }?.commentsRepository() ?: return
        commentsLoad?.dispose()
        addDataToBottom(listOf(CommentsLoadingItem))
        // Only the first page, of TOP_COMMENTS_PAGE comments, is requested. A failure is handled
        // like an empty result, leaving only the button.
        commentsLoad = comments.loadComments(newsId, 1, TOP_COMMENTS_PAGE, CommentSorting.ASCENDING, preferencesFacade.getRegionId())
            .subscribe({ page -> addDataToBottom(commentRows(page.topComments)) }, { addDataToBottom(commentRows(null)) })
    }

    /**
     * Null or empty top comments give the button alone. Otherwise the rows are the title, the
     * block and the button, in that order.
     */
    private fun commentRows(top: TopComments?): List<Any> =
        if (top == null || top.all.isEmpty()) listOf(CommentButtonItem(newsId))
        else listOf(PopularCommentsTitle(), TopCommentsBlockItem(top), CommentButtonItem(newsId))

    /** The article's discussion on the tab's router ([commentId]: the comment to show, 0 none). */
    private fun openComments(articleId: Long, commentId: Long) {
        // Nothing opens when no router is found. The reader's region id goes with the screen's
        // parameters.
        router()?.navigateTo(CommentScreens.commentsScreen(articleId, preferencesFacade.getRegionId(), 0L, commentId))
    }

    override fun addDataToBottom(data: List<Any>) {
        val adapter = adapter ?: return
        // Any pending loading row is removed before the new rows are added, so it never stays
        // above or below the real rows. The list is then replaced with the old items plus the new
        // data and redrawn in full.
        adapter.items.remove(CommentsLoadingItem)
        adapter.setItems(adapter.items + data)
        adapter.notifyDataSetChanged()
    }

    override fun setList(items: List<Any>) = showItems(items)

    override fun showItems(items: List<Any>) {
        ViewUtils.setGone(progressBar)
        ViewUtils.setGone(errorView)
        // Only the first footer's votes and the first header's views are used.
        items.filterIsInstance<FooterItem>().firstOrNull()?.let { articleVotesController.setVotes(newsId, it.votes) }
        // the header's views are the counter's (LabelsHeaderAdapter listens to it)
        items.filterIsInstance<DetailsHeaderItem>().firstOrNull()?.let { viewsCounter.setTimeMillis(it.viewsCount) }
        // the app-rate prompt's row (AppRateDelegate) follows the footer; its controller shows or hides the prompt
        val rows = items.toMutableList().apply { indexOfFirst { it is FooterItem }.takeIf { it >= 0 }?.let { add(it + 1, AppRateItem) } }
        adapter?.let {
            it.setItems(rows)
            it.notifyDataSetChanged()
        }
    }

    override fun showLoadingLabel(visible: Boolean) {
        // The error text view doubles as the loading label.
        ViewUtils.setVisible(errorView, visible)
    }

    override fun showMatureDialog(visible: Boolean) {}

    override fun setBroadcastLabel(callId: Int) {}

    override fun clearBroadcastLabel() {}

    override fun navigateToGallery() {
        router()?.navigateTo(Screens.gallery())
    }

    override fun resetLifeCycle() {}

    // GalleryListener: what the article's rows report

    override fun onClose() {
        // Exits on the tab's router; nothing happens if no router is found.
        router()?.exit()
    }

    override fun onSelectItem(linkItem: LinkItem2) = openURL(linkItem.url)

    override fun onShowDialog(dialog: DialogData) {
        // The dialog has a single OK button with no action, which only closes it.
        AlertDialog.Builder(requireContext()).setTitle(dialog.title).setMessage(dialog.message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onCheckedChanged(link: String, itemChecked: Boolean) {}

    override fun onOpenTag(url: String) = openURL(url)

    override fun onShare(link: String) = shareNews(link)

    override fun onCopyText(description: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label, only the text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, description))
    }

    override fun onOpenUrl(url: String) = openURL(url)

    override fun onRefresh() = presenter.refresh()

    override fun onOpenProfile(profile: String) {}

    override fun onMenuItemClick(menuId: Int, link: String, sharedImage: View) {}

    override fun onOpenImage(imageUrl: String) {}

    /** The "mistake in the text" item of a text selection: the selection with the text around it. */
    override fun onOpenLink(linkElement: String, guid: String, type: String) {
        // The request is ignored until the presenter has loaded the article. The position is sent
        // as 0.
        val news = presenter.content?.news ?: return
        router()?.navigateTo(Screens.sendMistake(SendMistakeParams(news.id, 0, linkElement, guid, type, news.preferredUrl, news.title)))
    }

    override fun onOpenComments(guid: String) {}

    override fun onNewsClick(newsId: Long) {
        router()?.navigateTo(Screens.newsDetails(NewsDetailsParams(newsId)))
    }

    override fun onOpenUser(user: String) {}

    /** The header's theme label (LabelsHeaderAdapter: its id and title): the theme's list, as the menu opens it. */
    override fun onLikeComment(commentId: Long, action: String) {
        // A new ResourceProviderFactory object is made for each tap. The commentId goes in as a
        // theme id string, and action goes in as the list's title.
        router()?.let { ResourceProviderFactory.create(requireContext()).openRubric(it, NavigationController.RubricParams(action, themeId = commentId.toString())) }
    }

    /** The header's rubric label (its id and title): the rubric's list, as the menu opens it. */
    override fun onReportComment(commentId: Long, reason: String) {
        // The same as onLikeComment, except that the id is passed as the rubric and reason as the
        // title.
        router()?.let { ResourceProviderFactory.create(requireContext()).openRubric(it, NavigationController.RubricParams(reason, rubric = commentId.toString())) }
    }

    /** A tag of the footer: the tag's news list. */
    override fun onTagSelected(tag: String) {
        // The tag fills both the list's title and its tag filter.
        router()?.navigateTo(newsListScreen(NewsListFragment.Params(tag, tag = tag)))
    }

    /** The article's photos open in the gallery screen (the media part's). */
    override fun onPhotoClick(photoId: Int, url: String, view: View) = openGallery(photoId, url, view)

    /** The article's photos (all of its blocks', in order) are handed to the gallery, which opens at the one tapped. */
    override fun openGallery(photoId: Int, url: String, sharedView: View?) {
        // The interactor gets all of the article's photos and the tapped photo id. The gallery
        // opens only when the interactor returns true; before the article loads, nothing happens.
        val content = presenter.content ?: return
        if (SetGalleryInteractor(MediaRepositoryImpl.shared()).execute(content.gallery, photoId, content.news.title)) navigateToGallery()
    }

    override fun openUrl(url: String) = openURL(url)

    override fun onEmbedClick(url: String) = openURL(url)

    /** A video of the article plays in the app that handles its address. */
    override fun onVideoClick(url: String, mode: PlayerMode) = openURL(url)

    companion object {
        /** A news page's path: /text/<rubric>/<date>/<id>/ or /news/<id>. */
        private val NEWS_PATH = Regex("^/(text|news)/(?:.*/)?(\\d+)/?$")
        // These are the keys of the fragment's argument Bundle.
        private const val ARG_ID = "news_id"
        private const val ARG_ALIAS = "news_alias"
        private const val ARG_TITLE = "news_title"
        private const val ARG_POSITION = "news_position"
        private const val ARG_EMBEDDED = "news_embedded"
        private const val ARG_TYPE = "news_type"
        private const val ARG_LIST = "news_list"
        // The page size of the top-comments request in showCommentButton.
        private const val TOP_COMMENTS_PAGE = 20

        /** An article opened from a list (the ids of that list let a pager swipe to the neighbours). */
        fun newInstance(id: Long, type: Int = 0, list: List<Long> = emptyList()): NewsDetailsFragment =
            NewsDetailsFragment().apply {
                // The list is stored as a long array; an empty list gives an empty array.
                arguments = Bundle().apply {
                    putLong(ARG_ID, id)
                    putInt(ARG_TYPE, type)
                    putLongArray(ARG_LIST, list.toLongArray())
                }
            }

        /** An article page of a pager or two-pane screen: its title is known, and its place in the list. */
        fun newInstance(id: Long, title: String?, position: Int, embedded: Boolean): NewsDetailsFragment =
            NewsDetailsFragment().apply {
                // title may be null; onViewCreated then shows an empty title.
                arguments = Bundle().apply {
                    putLong(ARG_ID, id)
                    putString(ARG_TITLE, title)
                    putInt(ARG_POSITION, position)
                    putBoolean(ARG_EMBEDDED, embedded)
                }
            }
    }
}
