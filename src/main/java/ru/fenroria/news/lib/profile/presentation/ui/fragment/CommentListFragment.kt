/*
 * Shows a scrollable, pull-to-refresh list of comments for one entity and hands every user action
 * to a Moxy presenter, which calls back through the CommentListFragmentView methods to change what
 * is on screen. Setup runs in lifecycle order: onAttach picks the navigator, onCreate injects
 * dependencies and reads the CommentListParams bundle, providePresenter builds the presenter from
 * both, and onViewCreated binds the views, toolbar, refresh layout and recycler. The adapter
 * reports taps through the CommentActionListener callbacks, and most of them forward straight to
 * the presenter. A CommentStates instance is shared between the adapter and vote updates.
 * onDestroyView drops the recycler and adapter references so they are rebuilt with the next view.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.PopUpHelper
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.core.ui.widget.StickyHeadersLinearLayoutManager
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.CommentListFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.CommentListFragmentView

import unnamed.AuthFacade
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.CiceroneHolder
import unnamed.CommentActionListener
import unnamed.CommentItem
import unnamed.CommentListParams
import unnamed.CommentScreenEvent
import unnamed.CommentScreenType
import unnamed.CommentSorting
import unnamed.CommentStates
import unnamed.CommentsAdapter
import unnamed.CommentsLogic
import unnamed.CommentsRouter
import unnamed.CommentsScreenParams
import unnamed.ComponentLocator
import unnamed.DrawableTinter
import unnamed.EventBus
import unnamed.FooterHolder
import unnamed.NavigationProvider
import unnamed.PreferencesFacade
import unnamed.ProfileFacade
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils
import unnamed.WebViewHelper
import unnamed.getProfileComponent
import unnamed.inject
import unnamed.postViewAction
import unnamed.provideRouter

class CommentListFragment : BaseFragment(), ToolbarHost,
        CommentListFragmentView, BackNavigable, CommentActionListener {

    private  val layoutRes = R.layout.fragment_comment_list
    override fun getLayoutRes(): Int {
        return layoutRes
    }


    /**
     * Router taken from the host in onAttach; stays null when neither the activity nor the parent
     * fragment is a NavigationProvider, and then openCommentsScreen does nothing.
     */
    private var navigator: Router? = null

    @Inject
    lateinit var router: CiceroneHolder

    @Inject
    lateinit var commentsLogic: CommentsLogic

    @Inject
    lateinit var authFacade: AuthFacade


    @Inject
    lateinit var profileFacade: ProfileFacade

    @Inject
    lateinit var prefsFacade: PreferencesFacade

    /**
     * View references are valid only between onViewCreated and onDestroyView, so every use goes
     * through a null-safe call.
     */
    private var commentsRecyclerView: RecyclerView? = null
    private var adapter: CommentsAdapter? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null
        private set
    private var popUpHelper: PopUpHelper? = null

    @InjectPresenter
    lateinit var presenter: CommentListFragmentPresenter


    /**
     * The same instance is given to the adapter and updated by incrementVotes, so vote changes
     * made here are seen by the adapter's rows.
     */
    private val commentStates = CommentStates()
    private var commentButton: LinearLayout? = null
    private var footerHolder: FooterHolder? = null
    private var bottomView: View? = null
    /**
     * Reads params and the injected facades, so it depends on onCreate having set both first. The
     * second-to-last argument is true on tablets or in landscape, and the last is null when the
     * fragment has no context.
     */
    @ProvidePresenter
    fun providePresenter(): CommentListFragmentPresenter {
        return CommentListFragmentPresenter(
                params.entityId,
                params.sectionId,
                params.filter,
                navigator,
                authFacade,
                profileFacade,
                commentsLogic,
                prefsFacade,
                ViewUtils.isTablet(requireActivity()) || ViewUtils.isLandscape(requireActivity()),
                context?.let { PreferenceManager.getDefaultSharedPreferences(it) })
    }

    /**
     * The host activity wins over the parent fragment; the parent is checked only if the activity
     * is not a NavigationProvider.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationProvider) {
            navigator = context.provideRouter()
        } else if (parentFragment != null && parentFragment is NavigationProvider) {
            navigator = (parentFragment as NavigationProvider).provideRouter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

            // Injection and the params read happen before super.onCreate, so a presenter built
            // during or after that call sees the injected fields and real params.
            activity?.let { ComponentLocator.getProfileComponent(it)?.inject(this) }
            activity?.let { ComponentLocator.componentFor(it)?.showComments(this) }
        // Requires arguments written by create under the same key; a missing bundle makes the cast
        // fail.
        params = arguments?.getSerializable("all_params") as CommentListParams
        super.onCreate(savedInstanceState)
    }

    /**
     * Placeholder value until onCreate replaces it with the bundled params.
     */
    private var params = CommentListParams(0L, 0L, 0, -1, emptyList())

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.comment_list_menu, menu)
        // The news icon is tinted white, and tinting is skipped if the fragment is detached or the
        // item has no icon.
        val drawable = menu.findItem(R.id.news).icon
        val context = context
        if (context != null && drawable != null) {
            DrawableTinter.tintDrawable(drawable, ContextCompat.getColor(context, android.R.color.white))
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button returns whatever the presenter's back handling returns, so the
            // presenter decides whether the press is consumed.
            android.R.id.home -> return onBackPressed()
            R.id.news -> return handleNewsClick()
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Posts the screen event before navigating and always reports the click as handled, even when
     * no navigation happens.
     */
    private fun handleNewsClick(): Boolean {
        sendScreenEvent()
        if (params.isProfile) {
            openUserProfile()
        } else {
            openCommentsScreen()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        emptyStateView = view.findViewById(R.id.emptyStateView)
        progressBar = view.findViewById(R.id.progressBar)
        commentButton = view.findViewById(R.id.commentButton)
        bottomView = view.findViewById(R.id.stickyHeader)
        bindCommentButton()
        adjustPopUpMargin(view)
        setupToolbar(view)
        bindAppBar(view)
        setupSwipeRefresh(view)
        setupRecycler(view)
    }

    private fun bindAppBar(view: View) {
        val appbar = view.findViewById<AppBarLayout>(R.id.appBar)!!
        // The offset is 0 when expanded and -totalScrollRange when fully collapsed. With a range
        // of 200, an offset of -200 gives 200-200=0 and hides refreshing, while -50 gives -150 and
        // shows it.
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if ((Math.abs(i) - appBarLayout.totalScrollRange) == 0){
                presenter.hideRefreshing()

            }else{
                presenter.showRefreshing()
            }
        })
    }

    /**
     * Tapping the comment button reloads every comment through the presenter.
     */
    private fun bindCommentButton() {
        commentButton?.setOnClickListener {
            presenter.reloadAllComments()
        }
    }

    /**
     * Pushes the pop-up helper in from the right edge, 60dp in two-pane layouts and 40dp
     * otherwise; the local params here shadows the fragment's params field.
     */
    private fun adjustPopUpMargin(view: View) {
        popUpHelper = view.findViewById(R.id.popup_helper)
        popUpHelper?.let {
            val twoPane = ViewUtils.isTablet(requireActivity()) || ViewUtils.isLandscape(requireActivity())
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            if (twoPane) {
                params.rightMargin = WebViewHelper.dpToPx(60).toInt()
            } else {
                params.rightMargin = WebViewHelper.dpToPx(40).toInt()
            }
        }
    }

    private fun setupRecycler(view: View) {
        commentsRecyclerView = view.findViewById(R.id.commentsRecyclerView)
        // The sticky-headers manager must stay a LinearLayoutManager, because scrollToPosition,
        // scrollTopClick and the scroll listener all cast to that type.
        commentsRecyclerView?.layoutManager = StickyHeadersLinearLayoutManager<CommentsAdapter>(activity)
        commentsRecyclerView?.setHasFixedSize(true)

        // The trailing lambda is an adapter callback; it defers presenter.resetState through
        // postViewAction instead of running it immediately.
        adapter = CommentsAdapter(this,
                commentStates,
                Glide.with(this),
                prefsFacade.getFontController(),
                requireContext(),
                (requireContext().applicationContext as CoreApp).appComponent
        ) {
            postViewAction { presenter.resetState() }
        }
        commentsRecyclerView?.adapter = adapter
        commentsRecyclerView?.addOnScrollListener(scrollListener)
    }

    private fun setupSwipeRefresh(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener {
            presenter.refreshAll()
        }
        swipeRefreshLayout?.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.comment_list_title)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
    }




    /**
     * Offsets the target by the header height so the item lands just below the sticky header. With
     * a 48px header, item 10 is placed with its top 48px from the list top.
     */
    override fun scrollToPosition(iToScroll: Int) {
        val headerHeight = requireContext().resources.getDimensionPixelSize(R.dimen.comment_header_height)
        (commentsRecyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(iToScroll, headerHeight)
    }

    override fun scrollToHeader(position: Int) {
        scrollToPosition(position)
    }

    /**
     * Stops both the pull-to-refresh spinner and the adapter's loading state before appending the
     * page.
     */
    override fun addDataToBottom(comments: List<Any>) {
        swipeRefreshLayout?.setRefreshing(false)
        adapter?.setLoading(false)
        adapter?.addItems(comments)
    }

    /**
     * Hides the progress bar 4000 ms later rather than at once.
     */
    fun hideProgressDelayed() {
        postViewAction(4000) {
            progressBar?.let { ViewUtils.hide(it) }
        }
    }


    override fun showLoadingLabel(show: Boolean) {
        swipeRefreshLayout?.setRefreshing(show)
    }

    /**
     * Replaces the adapter contents and redraws every row.
     */
    override fun setList(list: MutableList<Any>) {
        adapter?.setItems(list)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Both branches give the same retry action, presenter.retryLoading. Only the icon and message
     * differ, depending on whether the error is a NoInternetConnectionException.
     */
    override fun showError(error: Throwable) {
        commentsRecyclerView?.setVisibility(View.GONE)
        emptyStateView?.setVisibility(View.VISIBLE)

        if (error is NoInternetConnectionException) {
            emptyStateView?.setViewData(
                    R.drawable.connection_icon,
                    R.string.network_error,
                    R.string.load_again
            ) { presenter.retryLoading() }
        } else {
            emptyStateView?.setViewData(
                    R.drawable.error_icon,
                    R.string.comment_list_error,
                    R.string.load_again
            ) { presenter.retryLoading() }
        }

    }

    /**
     * The empty-state view and the list always get opposite visibility, so only one of them shows
     * at a time.
     */
    override fun showLoading(show: Boolean) {
        emptyStateView?.let { ViewUtils.setVisible(it, show) }
        commentsRecyclerView?.let { ViewUtils.setVisible(it, !show) }
        emptyStateView?.showLoading(show)
    }
    private var emptyStateView: EmptyStateView? = null


    /**
     * Loading is started again on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        presenter.startLoading()
    }

    override fun showBottomLoading(show: Boolean) {
        adapter?.setLoading(show)
        // The end of a bottom page load also schedules the delayed hiding of the progress bar.
        if (!show) hideProgressDelayed()
    }

    override fun getCommentsFlow(): CommentSorting {
        return presenter.getSortOrder()
    }

    override fun onOpenUrl(url: String) {

    }

    override fun onReloadRequested() {
        presenter.finishLoading()

    }

    /**
     * Detaching the layout manager, adapter and scroll listeners before dropping the references
     * keeps the recycler from holding them past the view's life; setupRecycler builds new ones on
     * the next onViewCreated.
     */
    override fun onDestroyView() {
        commentsRecyclerView?.setLayoutManager(null)
        commentsRecyclerView?.adapter = null
        commentsRecyclerView?.clearOnScrollListeners()
        commentsRecyclerView = null
        adapter = null
        footerHolder = null
        bottomView = null
        super.onDestroyView()
    }

    override fun onLoadMore() {
        presenter.loadNextPage()
    }

    override fun getCommentCount(): Int {
        return presenter.getCommentsCount()
    }

    /**
     * On each scroll event it passes the first visible adapter position to presenter.setPageSize,
     * and it does nothing if the manager is not a LinearLayoutManager.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val lastVisiblesPosition = layoutManager.findFirstVisibleItemPosition()
            presenter.setPageSize(lastVisiblesPosition)
        }
    }

    /** The list's header row, held over the list once it scrolled past that row. */
    override fun showStickyHeader(show: Boolean) {
        // The header data is bound into the stuck view on every call, including calls that hide
        // it.
        bottomView?.let {
            adapter?.bindHeader(it)
            ViewUtils.setVisible(it, show)
        }
    }

    override fun incrementVotes(commentid: Long, isReply: Boolean) {
        commentStates.updateVote(commentid, isReply)
    }

    override fun scrollTopClick(index: Int) {
        (commentsRecyclerView?.layoutManager as LinearLayoutManager).scrollToPosition(index)
    }

    override fun showProgressBar() {
        progressBar?.let { ViewUtils.show(it) }
    }

    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    override fun removeData(startIndex: Int, count: Int) {
        adapter?.removeItems(startIndex, count)
    }

    override fun onCommentLiked(commentId: Long) {
        presenter.openUserProfile(commentId)

    }

    override fun onCommentUnliked(commentId: Long) {
        presenter.scrollToComment(commentId)
    }

    override fun setCommentLike(commentId: Long, isReply: Boolean) {
        presenter.voteComment(commentId, isReply)
    }

    override fun onCommentBlocked(commentId: Long) {
        presenter.loadPage(commentId)
    }

    override fun onCommentMenuRequested(commentItem: CommentItem) {
        showCommentMenu(commentItem)
    }

    /**
     * The item index selects the action: 0 reports the comment, 1 opens a ban dialog, and any
     * other index does nothing. A user id of 0 or below gets the guest dialog instead of the ban
     * dialog.
     */
    private fun showCommentMenu(commentItem: CommentItem) {
        val alertBuilder = AlertDialog.Builder(requireContext())
        val titles = resources.getStringArray(R.array.comment_menu)
        alertBuilder.setItems(titles) { _,  p1 ->
            when (p1) {
                0 -> {
                    reportComment(commentItem.id)
                }
                1 -> {
                    if (commentItem.user.id > 0) {
                        showBanDialog(commentItem)
                    } else {
                        showGuestBanDialog(commentItem)
                    }
                }
            }
        }
        alertBuilder.create().show()
    }

    override fun onCommentReplies(commentId: Long) {
        presenter.reloadCommentsById(commentId)
    }


    override fun onCommentRated(noContentPlugUp: Int) {
        presenter.setFilter(noContentPlugUp)
    }

    private fun showBanDialog(commentItem: CommentItem) {
        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.setTitle(commentItem.user.nick)
        alertBuilder.setMessage(resources.getString(R.string.send_ban_description))
        alertBuilder.setPositiveButton(R.string.send_ban_ok) { _, _ ->
            banUser(commentItem.user.id)
        }
        alertBuilder.setNegativeButton(R.string.cancel_dialog) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = alertBuilder.create()
        dialog.show()
    }

    /**
     * Has only a cancel button, so for a guest author nothing is sent to the presenter.
     */
    private fun showGuestBanDialog(commentItem: CommentItem) {
        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.setTitle(commentItem.user.nick)
        alertBuilder.setMessage(resources.getString(R.string.guest_ban_description))
        alertBuilder.setNegativeButton(R.string.cancel_dialog) { dialog, _ -> dialog.dismiss() }
        val dialog = alertBuilder.create()
        dialog.show()
    }

    override fun showPopUp(show: Boolean) {
        if (show) {
            popUpHelper?.show()
        } else {
            popUpHelper?.hide()
        }
    }

    private fun banUser(userId: Long) {
        presenter.loadCommentById(userId)
    }

    private fun reportComment(id: Long) {
        presenter.openThread(params.entityId, id)
    }

    /**
     * A profile list sends the Profile screen type and any other list sends CommentsScreen.
     */
    private fun sendScreenEvent() {
        EventBus.post(
                CommentScreenEvent(
                        if (params.isProfile) CommentScreenType.Profile
                        else CommentScreenType.CommentsScreen))
    }

    private fun openUserProfile() {
        (activity as? CommentsRouter)?.openProfile(params.entityId, params.filter)
    }

    /**
     * Runs only if a navigator exists and the activity implements CommentsRouter; otherwise the
     * tap silently does nothing.
     */
    private fun openCommentsScreen() {
        navigator?.let {
            (activity as? CommentsRouter)?.openComments(it, CommentsScreenParams(
                    params.sortOrder,
                    params.sectionName,
                    params.items,
                    params.newsTitle,
                    params.newsUrl,
                    params.authorName,
                    filterType = params.filter,
                    entityId = params.entityId
            ), true)
        }
    }

    companion object {

        /**
         * Stores the params under "all_params", the same key onCreate reads back.
         */
        fun create(params: CommentListParams): CommentListFragment {
            val fragment = CommentListFragment()
            val args = Bundle()
            args.putSerializable("all_params", params)
            fragment.arguments = args
            return fragment
        }
    }
}
