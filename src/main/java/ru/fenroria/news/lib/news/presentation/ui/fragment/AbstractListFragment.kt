/*
 * A base screen for a scrolling news list. onCreateView inflates fragment_list and keeps its
 * views, then onActivityCreated sets up the toolbar (or hides the app bar when embedded), the
 * overflow menu, the list, pull-to-refresh and the scroll-to-top button. User actions go to the
 * abstract presenter, which calls back through the ListFragmentView methods to switch between the
 * empty state and the rows. The row adapter is attached once, in setupRecyclerView, so a subclass
 * must supply it before onActivityCreated.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import unnamed.BaseFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.core.ui.widget.WrapContentLinearLayoutManager
import unnamed.ToolbarHost
import unnamed.ViewUtils
import ru.fenroria.news.lib.news.R
import unnamed.ThemeItem as Item
import unnamed.NewsDataHolder
import unnamed.NewsListData
import unnamed.OverflowMenuData
import unnamed.RubricItem
import unnamed.OverflowMenu
import unnamed.OverflowMenuListener
import unnamed.SpacingItemDecoration
import unnamed.NewsListAdapter
import unnamed.ListFragmentPresenter
import unnamed.MenuInteractor
import unnamed.ResolveNewsLinkInteractor
import unnamed.Router
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.BackNavigable
import unnamed.ListDependencies
import unnamed.ListPresenter
import unnamed.postViewAction

abstract class AbstractListFragment : BaseFragment(), ListFragmentView, ToolbarHost, BackNavigable {

    /**
     * These are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException; menuInteractor reads getMenuInteractor this way.
     */
    lateinit var router: Router
    lateinit var getMenuInteractor: MenuInteractor
    lateinit var resolveNewsLinkInteractor: ResolveNewsLinkInteractor


    abstract val presenter: ListFragmentPresenter
    private val layoutResId: Int = R.layout.fragment_list
    var title: String = ""

    /**
     * This is read only once, in onActivityCreated, so it must be set before then to take effect.
     */
    protected var embedded: Boolean = false
    /**
     * The view references are filled by findViewById in onCreateView; one missing from the layout
     * stays null, and every use of them is null-safe.
     */
    private var appBar: AppBarLayout? = null
    private var scrollToTopButton: FloatingActionButton? = null
    var recyclerView: RecyclerView? = null
        private set
    private var toolbar: Toolbar? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    var emptyStateView: EmptyStateView? = null
        private set

    /**
     * Only true makes showData title the screen with the first tag; null and false keep the news
     * title.
     */
    var preferRubricTitle: Boolean? = null

    interface ItemCallbacks {
        fun onItemSelected(id: Long)
        fun onItemMoved(id: Long, position: Int)
    }

    protected var listPresenter: NewsListAdapter? = null
    /**
     * This is assigned only when setupOverflowMenu finds both a context and a toolbar; otherwise
     * setOverflowMenuData and showOverflowMenu throw UninitializedPropertyAccessException.
     */
    private lateinit var overflowMenu: OverflowMenu
    var offlineLabel: FrameLayout? = null
        private set

    private fun setupOverflowMenu() {
        context?.let {ctx ->
            toolbar?.also {toolbar ->
                overflowMenu = OverflowMenu.create(ctx, toolbar, object : OverflowMenuListener{
                    override fun onThemeSelected(themeItem: Item) {
                        // Any exception from these presenter actions is swallowed, so a failing
                        // action leaves the menu callback without crashing.
                        try {
                            presenter.onThemeSelected(themeItem)
                        } catch (ignored: Exception){}
                    }

                    override fun onSettingsClick() {
                        try {
                            presenter.onSettingsClick()
                        } catch (ignored: Exception){}
                    }

                    override fun onLinkClick(url: String, title: String) {
                        try {
                            presenter.onLinkClick(url, title)
                        } catch (ignored: Exception){}
                    }

                    override fun onRubricSelected(rubricItem: RubricItem) {
                        try {
                            presenter.onRubricSelected(rubricItem)
                        } catch (ignored: Exception){}
                    }

                    override fun onShareClick() {
                        try {
                            presenter.onShareClick()
                        } catch (ignored: Exception){}
                    }

                    // Unlike the callbacks above, these three are not wrapped, so their exceptions
                    // reach the caller.
                    override fun onMenuDismissed() = presenter.onMenuClosed()

                    override fun onFavoritesClick() = presenter.onFavoritesClick()

                    override fun onHistoryClick() = presenter.onHistoryClick()

                })
            }
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = WrapContentLinearLayoutManager(context)
        // This promises RecyclerView that adapter changes never resize the view itself, which lets
        // it skip relayout of the parent.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = listPresenter
        // The same margin is passed for both spacing arguments.
        val standardMargin = resources.getDimension(R.dimen.standard_margin)

        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                standardMargin,
                standardMargin
            )
        )
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll callbacks can arrive with dy of 0, for example after a layout pass; those
                // leave the toolbar state alone.
                if (dy != 0) {
                    ViewUtils.updateToolbarState(this@AbstractListFragment)
                }

                // Show the scroll-to-top button while scrolling down, hide it otherwise
                if (dy > 0) {
                    scrollToTopButton?.show()
                } else {
                    // A dy of 0 or less hides the button, so an upward scroll or a zero-distance
                    // callback both hide it.
                    scrollToTopButton?.hide()
                }
            }
        })
    }

    private fun setupScrollToTopButton() {
        scrollToTopButton?.setOnClickListener {
            try {
                // This animates back to the first row; any exception, such as a missing layout
                // manager, is ignored.
                recyclerView?.smoothScrollToPosition(0)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun setupSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout?.let { swipeRefreshLayout ->
                swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
                // The spinner arrow takes colorAccent and its disc is white.
                swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(swipeRefreshLayout.context, R.color.colorAccent))
                swipeRefreshLayout.context?.let { context: Context ->
                    swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                            ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
        }
    }

    private fun setupToolbar() {
        toolbar?.setTitle(title)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        // The up arrow's press arrives as android.R.id.home in onOptionsItemSelected and goes to
        // presenter.onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun setOverflowMenuData(menuContainer: OverflowMenuData) {
        overflowMenu.attachContainer(menuContainer)
    }

    override fun showData(newsModel: NewsListData) {
        // Only the adapter update and hiding the loader go through postViewAction; the title
        // update below runs straight away.
        postViewAction {
            try {
                showLoading(false)
                listPresenter?.setNewsData(newsModel)
            } catch (ignored: Exception){}
        }

        try {
            // Each holder with a non-empty title overwrites the title, so the last one wins:
            // entries titled "One" then "Two" leave "Two". With preferRubricTitle true, an entry
            // titled "Storm" with tags ["Weather"] shows "Weather".
            for (feedEntry in newsModel.entries){
                if (feedEntry is NewsDataHolder){
                    if (feedEntry.newsData.title.isNotEmpty()){
                        title = feedEntry.newsData.title
                        toolbar?.title = title
                    }

                    // When requested, the first tag's name replaces the news title
                    if (preferRubricTitle == true && feedEntry.newsData.tags.firstOrNull() != null && feedEntry.newsData.tags.isNotEmpty()){
                        title = feedEntry.newsData.tags.firstOrNull()!!
                        toolbar?.title = title
                    }
                }
            }
        }catch (ignored: Exception){}
    }

    override fun showBottomLoading(isLoading: Boolean) {
        postViewAction {
            try {
                listPresenter?.setBottomLoading(isLoading)
            } catch (ignored: Exception){}
        }
    }

    override fun showLoadingLabel(isLoading: Boolean) {
        // This toggles only the pull-to-refresh spinner and leaves the list and empty state as
        // they are.
        swipeRefreshLayout?.isRefreshing = isLoading
    }

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    override fun showOverflowMenu(isVisible: Boolean) {
        if (isVisible) overflowMenu.show()
        else overflowMenu.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An embedded list gets no toolbar or options menu of its own, and its app bar is hidden.
        if (!embedded) {
            setupToolbar()
            setHasOptionsMenu(true)
        } else {
            appBar?.let { ViewUtils.setVisible(it, false) }
        }
        // All setup steps need the views found in onCreateView, which runs before this callback.
        setupOverflowMenu()
        setupRecyclerView()
        setupSwipeRefresh()
        setupScrollToTopButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(getLayoutRes(), container, false)
        offlineLabel = view.findViewById(R.id.offlineLabel)
        appBar = view.findViewById(R.id.appBar)
        scrollToTopButton = view.findViewById(R.id.scrollToTopButton)
        recyclerView = view.findViewById(R.id.listRecyclerView)
        toolbar = view.findViewById(R.id.toolbar)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        emptyStateView = view.findViewById(R.id.emptyStateView)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The presenter's Boolean results are returned as whether the item was handled.
            android.R.id.home -> presenter.onBackPressed()
            R.id.sections -> presenter.onSectionsClick()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // During loading, pull-to-refresh is disabled so no second refresh can start, and the list
        // is INVISIBLE so it keeps its layout space while the empty view shows its spinner.
        if (isLoading) {
            swipeRefreshLayout?.isEnabled = false
            swipeRefreshLayout?.isRefreshing = false
            emptyStateView?.showLoading(true)
            emptyStateView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.INVISIBLE
        } else {
            // The empty view is hidden without calling showLoading(false) on it.
            swipeRefreshLayout?.isEnabled = true
            swipeRefreshLayout?.isRefreshing = false
            emptyStateView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    open fun showEmptyState(isEmpty: Boolean, error: Throwable?) {
        // This toggles the two views against each other; the error is left for subclasses that
        // override this to show it.
        emptyStateView?.let { ViewUtils.setVisible(it, isEmpty) }
        recyclerView?.let { ViewUtils.setVisible(it, !isEmpty) }
    }

    /** A list shown inside another screen (no toolbar of its own). */
    var isEmbedded: Boolean
        /**
         * The JvmName annotations are needed because the default getter name would clash with the
         * isEmbedded() function below on the JVM.
         */
        @JvmName("isEmbeddedList") get() = embedded
        @JvmName("setEmbeddedList") set(value) {
            embedded = value
        }

    /** The subclasses' name for the injected menu interactor. */
    val menuInteractor: MenuInteractor
        get() = getMenuInteractor

    /** The presenter's list actions (the subclasses name their own presenter). */
    open fun getListPresenter(): ListPresenter = presenter

    /** Builds the rows' adapter from what the subclass gives. */
    fun setListPresenter(dependencies: ListDependencies) {
        // This replaces the adapter field only; a RecyclerView already set up keeps its old
        // adapter, so this must run before onActivityCreated.
        listPresenter = NewsListAdapter(dependencies)
    }

    /**
     * A load that ended in an error (or an empty first page): the empty state instead of the rows,
     * no progress; the subclass puts its message and retry button in it.
     */
    override fun showError(show: Boolean, error: Throwable?) {
        // The order matters: showLoading(false) makes the list visible, and showEmptyState then
        // hides it again when show is true.
        if (show) showLoading(false)
        showEmptyState(show, error)
        // The first argument is always false here, and the call is made only when show is true.
        if (show) onLoadFinished(false, error)
    }

    /** A parent screen (two panes) that hears which row was selected or scrolled to. */
    interface ListInteractionListener : ItemCallbacks

    /**
     * This returns the same flag as the isEmbedded and isNested properties.
     */
    fun isEmbedded(): Boolean = embedded

    /** The favourites' and history's name for the embedded flag (a list nested in a parent screen). */
    var isNested: Boolean
        get() = embedded
        set(value) {
            embedded = value
        }

    /** The favourites' name for the rows' adapter. */
    var newsListPresenter: NewsListAdapter?
        get() = listPresenter
        set(value) {
            listPresenter = value
        }

    /** A first load ended (with the error, if it failed): the subclass adjusts its empty state. */
    open fun onLoadFinished(enabled: Boolean, e: Throwable?) {
        // An override of onLoadFinished that skips super also skips onLoadingFinished.
        onLoadingFinished(enabled, e)
    }

    open fun onLoadingFinished(isLoadingMore: Boolean, throwable: Throwable?) {
    }

    /** A parent two-pane screen hears of a removed favourite and an opened row; a plain list does nothing. */
    open fun onFavoriteRemoved(id: Long) {
    }

    open fun onNewsClicked(id: Long, position: Int) {
    }

    open fun onItemMoved(id: Long, position: Int) {
    }

    open fun onItemSelected(id: Long) {
    }

    /** A row opened in single-news mode, the first row shown: a parent screen may follow them. */
    override fun onListItemClicked(id: Long) {
    }

    /** The first row shown moves a two-pane parent's article to it (the favourites, the history). */
    override fun onFirstElementShown(elementId: Long, firstVisibleOffset: Int) {
        // The visible offset is passed on as the position argument of onItemMoved.
        onItemMoved(elementId, firstVisibleOffset)
    }
}
