/*
 * Shows a list of news for one query built from the fragment arguments, and wires the list's
 * clicks, paging, read marks and ads to a Moxy presenter. onCreate fixes the order: inject
 * dependencies, turn the arguments into title, embedded flag and query, run the base onCreate,
 * then build the list dependencies from the presenter and preferences. Selection, scroll and
 * offline events go up to a parent fragment that implements NewsListInteractionListener. Errors
 * choose an empty-state screen whose button reloads the list.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.bumptech.glide.Glide
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.io.Serializable
import ru.fenroria.news.lib.core.ads.AdsManager
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.NewsListFragmentPresenter
import ru.fenroria.news.lib.news.presentation.view.NewsListFragmentView
import unnamed.EventBus
import unnamed.GridSettings
import unnamed.InjectorLocator
import unnamed.LinkResolverProvider
import unnamed.ListCallback
import unnamed.ListDependencies
import unnamed.ListItemEvent
import unnamed.ListPresenter
import unnamed.ListType
import unnamed.NetworkManager
import unnamed.NewsListInteractor
import unnamed.NewsListQuery
import unnamed.PreferencesFacade
import unnamed.ReadMarkColorizer
import unnamed.hideKeyboard
import unnamed.inject
import unnamed.adsConfig
import unnamed.isPhone
import unnamed.setVisible

open class NewsListFragment : AbstractListFragment(), NewsListFragmentView {
    @InjectPresenter
    override lateinit var presenter: NewsListFragmentPresenter
    @Inject
    lateinit var newsListInteractor: NewsListInteractor

    @Inject
    lateinit var networkManager: NetworkManager

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    /**
     * The query used by the presenter and the list dependencies. It is set in initListParams, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var listParams: NewsListQuery

    /**
     * The parent fragment that receives selection, scroll and loading events. It is null when the
     * parent does not implement the interface, and in that case every forward is skipped.
     */
    private var interactionListener: NewsListInteractionListener? = null

    /**
     * Turns the serialized Params into the title, isEmbedded and listParams. Missing or foreign
     * arguments make the as? cast yield null, so every value falls back to "", 0 or false and the
     * title becomes the all-news string.
     */
    private fun initListParams() {
        val arguments = arguments
        val listParams = arguments?.getSerializable("extra_list_params") as? Params

        isEmbedded = listParams?.searchEnabled ?: false
        val title = listParams?.title ?: ""

        // The "isSearchTitle" marker sets preferRubricTitle. The block below then keeps the
        // "all news" title for the marker.
        if (title == "isSearchTitle") {
            preferRubricTitle = true
            this.title = activity?.getString(R.string.all_news) ?: ""
        }

        activity?.run {
            // Example: the title "Sport" stays "Sport", while "" or the marker give the all-news
            // string. Without an activity this assignment is skipped.
            this@NewsListFragment.title = if (title.isNotEmpty() && title != "isSearchTitle") title else getString(R.string.all_news)
        }

        // The this. prefix is needed because the local listParams shadows the property. The
        // arguments are positional, so their order must match the NewsListQuery constructor.
        this.listParams = NewsListQuery(
            listParams?.rubric ?: "",
            listParams?.theme ?: "",
            listParams?.tag ?: "",
            listParams?.format ?: "",
            listParams?.query ?: "",
            listParams?.limit ?: 0,
            listParams?.themeAlias ?: "",
            listParams?.newsAlias ?: ""
        )
    }

    override fun getListPresenter(): ListPresenter {
        return presenter
    }

    /**
     * After the base handling, picks the empty-state icon and text by exception type, and every
     * variant's button calls presenter.refreshList(). A null throwable or a null emptyStateView
     * leaves only the base behaviour.
     */
    override fun showError(loading: Boolean, throwable: Throwable?) {
        super.showError(loading, throwable)

        throwable?.run {
            // DataNotFoundException shows the empty-list message, NoInternetConnectionException
            // the network one, and anything else the general loading error.
            when (throwable) {
                is DataNotFoundException -> {
                    emptyStateView?.setViewData(
                        R.drawable.error_icon, R.string.empty_list, R.string.load_again,
                        object : EmptyStateView.ButtonClickListener {
                            override fun onButtonClicked() {
                                presenter.refreshList()
                            }
                        })
                }
                is NoInternetConnectionException -> {
                    emptyStateView?.setViewData(
                        R.drawable.connection_icon, R.string.network_error,
                        R.string.load_again,
                        object : EmptyStateView.ButtonClickListener {
                            override fun onButtonClicked() {
                                presenter.refreshList()
                            }
                        }
                    )
                }
                else -> {
                    emptyStateView?.setViewData(
                        R.drawable.error_icon, R.string.news_loading_error, R.string.load_again,
                        object : EmptyStateView.ButtonClickListener {
                            override fun onButtonClicked() {
                                presenter.refreshList()
                            }
                        })
                }
            }
        }
    }

    /**
     * Depends on initListParams having set isEmbedded and listParams, and on injection having run.
     * requireContext throws if the fragment is not attached. GridSettings gets true as its second
     * argument only when the device is not a phone.
     */
    @ProvidePresenter
    open fun createPresenter(): NewsListFragmentPresenter {
        return NewsListFragmentPresenter(
            isEmbedded,
            newsListInteractor,
            networkManager,
            listParams,
            GridSettings(preferencesFacade, !requireContext().isPhone()),
            LinkResolverProvider.from(requireContext()),
            router,
            resolveNewsLinkInteractor,
            menuInteractor,
            preferencesFacade
        )
    }

    override fun onOfflineLabelShown(isShown: Boolean) {
        interactionListener?.onLoadingChanged(isShown)
    }

    override fun onListItemClicked(id: Long) {
        interactionListener?.onItemSelected(id)
        hideKeyboard()
    }

    /**
     * Only a parent fragment is taken as the listener; the activity is never checked, so a
     * fragment hosted directly by an activity sends no events upward.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listener = parentFragment
        if (listener is NewsListInteractionListener) {
            interactionListener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and initListParams must come before super.onCreate so that createPresenter
        // finds its inputs set. The presenter is read below, after super.onCreate, so it must be
        // bound by then.
        activity?.let { InjectorLocator.find(it) }?.inject(this)
        initListParams()
        super.onCreate(savedInstanceState)

        // Ads settings come from the presenter's app component, and the same manager and component
        // are handed to the list dependencies below.
        val adsManager = AdsManager(requireContext().applicationContext)
        val appComponent = presenter.getAppComponent(requireContext())
        adsManager.configure(appComponent.adsConfig(), 3)

        val listener = object : ListCallback {
            override fun markRead(id: Long) = presenter.markNewsRead(id)
            override fun onItemClicked(id: Long, position: Int) {
                // The list position is posted on the EventBus before the presenter handles the
                // click.
                EventBus.post(ListItemEvent(ListType.List, position))
                presenter.onNewsClicked(id)
            }
            override fun onSectionClicked(sectionUid: Long, section: String) = presenter.showNewsSection(sectionUid, section)
            override fun onListClicked(listUid: Long, list: String) = presenter.openList(listUid, list)
        }

        val readMarkColorizer = ReadMarkColorizer()
        val params = listParams
        val requestManager = Glide.with(this)
        // pageLimit and isCompact are read from preferences once here and passed in as plain
        // values.
        setListPresenter(
            ListDependencies(
                callback = listener,
                loadMoreCallback = { presenter.loadMore() },
                colorizer = readMarkColorizer,
                listParams = params,
                adsManager = adsManager,
                requestManager = requestManager,
                pageLimit = preferencesFacade.pageLimit(),
                component = appComponent,
                context = requireContext(),
                isCompact = preferencesFacade.isCompact()
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.news_list_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Clearing the listener after detach stops events from reaching a parent this fragment no
     * longer belongs to.
     */
    override fun onDetach() {
        super.onDetach()
        this.interactionListener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            return presenter.onSearchPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onFirstElementShown(id: Long, position: Int) {
        interactionListener?.onItemMoved(id, position)
    }

    override fun showOfflineLabel(isShown: Boolean) {
        offlineLabel?.setVisible(isShown)
    }

    /**
     * Serializable so it can travel in the arguments Bundle. Only title is required; the other
     * fields default to "", 0 or false.
     */
    class Params(
        val title: String,
        val rubric: String = "",
        val theme: String = "",
        val tag: String = "",
        val format: String = "",
        val query: String = "",
        val limit: Int = 0,
        val searchEnabled: Boolean = false,
        val themeAlias: String = "",
        val newsAlias: String = ""
    ) : Serializable

    /**
     * onItemSelected and onItemMoved, called above, come from ListInteractionListener; this
     * interface adds only the loading signal.
     */
    interface NewsListInteractionListener : ListInteractionListener {
        fun onLoadingChanged(isLoading: Boolean)
    }

    companion object {
        /**
         * Stores params under "extra_list_params", the key initListParams reads back, so the two
         * must stay equal.
         */
        fun newInstance(params: Params): NewsListFragment {
            val fragment = NewsListFragment()
            val args = Bundle()
            args.putSerializable("extra_list_params", params)
            fragment.arguments = args
            return fragment
        }
    }
}
