/*
 * Shows the user's notifications in a list with a toolbar and an empty/loading state, and opens
 * the links inside them. The fragment is the view for a Moxy presenter built from the injected
 * router and loader. The presenter drives the screen back through showLoading, setRefreshing and
 * replaceNotifications. A tapped link goes through ResolveNewsLinkInteractor and, by its resolved
 * type, opens a news item in the host activity, a store app or a router navigation command. The
 * view binding exists only between onViewCreated and onDestroyView, and the UI methods dereference
 * it with !!.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.NotificationsFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.NotificationsFragmentView
import unnamed.AnalyticsEvent
import unnamed.AnalyticsScreen
import unnamed.AppConfig
import unnamed.Availability
import unnamed.BaseFragment
import unnamed.ClickEventType
import unnamed.CommandFactory
import unnamed.ComponentResolver
import unnamed.ContentLoader
import unnamed.DetailsResolvedLink
import io.reactivex.disposables.Disposable
import unnamed.EventBus
import unnamed.ExternalAppLauncher
import unnamed.NamedLink
import unnamed.NewsHostActivity
import unnamed.NewsResolvedLink
import unnamed.NotificationsAdapter
import unnamed.NotificationsBinding
import unnamed.ResolveNewsLinkInteractor
import unnamed.ResolvedLink
import unnamed.Router
import unnamed.ViewUtils
import unnamed.WebUrl
import unnamed.injectNotifications
import unnamed.resolveLink

class NotificationsFragment : BaseFragment(), Availability, NotificationsFragmentView {

    @Inject lateinit var router: Router
    /**
     * Handed, together with router, to the presenter in createPresenter.
     */
    @Inject lateinit var notificationsLoader: ContentLoader
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var resolveNewsLinkInteractor: ResolveNewsLinkInteractor
    /**
     * Holds the subscription of the latest link resolution. Each click replaces it, and it is
     * disposed when the result or the error arrives, and again in onDestroy.
     */
    private var linkDisposable: Disposable? = null
    /**
     * Created once per fragment instance and kept when the view is re-created.
     */
    private lateinit var notificationsAdapter: NotificationsAdapter
    /**
     * Non-null only while the view exists: it is set in onViewCreated and cleared in
     * onDestroyView.
     */
    private var binding: NotificationsBinding? = null

    @InjectPresenter lateinit var presenter: NotificationsFragmentPresenter

    private fun initRecyclerView() {
        // The adapter is built only on the first view creation, and later views reuse the same
        // instance.
        if (!::notificationsAdapter.isInitialized) {
            notificationsAdapter = NotificationsAdapter(object : LinkClickListener {
                override fun onLinkClick(link: String) {
                    // The click analytics event is posted before resolving, so a tap is counted
                    // even if resolution fails.
                    EventBus.post(AnalyticsEvent(AnalyticsScreen.Notifications, ClickEventType.Click))
                    linkDisposable = resolveNewsLinkInteractor.resolveLink(link)
                        .subscribe({ resolvedLink ->
                            if (resolvedLink is DetailsResolvedLink) {
                                openResolvedLink(resolvedLink)
                            } else if (resolvedLink is NewsResolvedLink) {
                                openResolvedLink(resolvedLink)
                            } else if (resolvedLink is WebUrl) {
                                // For a web URL, a store link opens the store app with only the
                                // text after the store's fixed prefix, which is the app id. Any
                                // other URL becomes a router navigation command with an empty
                                // name.
                                if (link.contains("play.google.com")) {
                                    ExternalAppLauncher.openPlayStore(requireContext(), link.replace("https://play.google.com/store/apps/details?id=", ""))
                                } else if (link.contains("https://www.rustore.ru/")) {
                                    ExternalAppLauncher.openRuStore(requireContext(), link.replace("https://www.rustore.ru/catalog/app/", ""))
                                } else {
                                    router.execute(CommandFactory.navigationCommands(NamedLink(link, "")))
                                }
                            }
                            linkDisposable?.dispose()
                        }, { error ->
                            "failed to resolve link: $error"
                            linkDisposable?.dispose()
                        })
                }
            })
        }
        // The layout manager and adapter are set on every call because each new view has a fresh
        // RecyclerView. Setting itemAnimator to null turns off item change animations.
        binding!!.listNotification.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding!!.listNotification.itemAnimator = null
        binding!!.listNotification.adapter = notificationsAdapter
    }

    private fun initToolbar(view: View?) {
        // Enables menu callbacks so that the up arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        if (view != null) {
            // Requires the host to be an AppCompatActivity, because the toolbar is installed as
            // its action bar through an unconditional cast.
            val toolbar: Toolbar = view.findViewById(R.id.toolbar)!!
            toolbar.setTitle(R.string.notification_title)
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Asks the presenter to retry. onViewCreated calls this right after loadNotifications.
     */
    private fun loadData() {
        presenter.retryNotifications()
    }

    /**
     * Opens the news item only when the host is a NewsHostActivity, and uses page 0 when the link
     * has no page.
     */
    private fun openResolvedLink(resolvedLink: ResolvedLink) {
        val newsLink = resolvedLink as DetailsResolvedLink
        (activity as? NewsHostActivity)?.openNews(newsLink.newsId().toLong(), newsLink.page()?.toInt() ?: 0)
    }

    /**
     * Moxy reaches this through the presenters binder. It reads injected fields, so it must run
     * after the injection in onCreate.
     */
    @ProvidePresenter
    fun createPresenter(): NotificationsFragmentPresenter {
        return NotificationsFragmentPresenter(router, notificationsLoader)
    }

    /**
     * With true, the empty-state view is shown with its spinner and the list is hidden. With
     * false, the empty state is hidden and the list is shown.
     */
    override fun showLoading(isShow: Boolean) {
        ViewUtils.setVisible(binding!!.emptyStateView, isShow)
        ViewUtils.setVisible(binding!!.listNotification, !isShow)
        binding!!.emptyStateView.showLoading(isShow)
    }

    /**
     * With true, the spinner stops and the empty state appears with the empty-notifications text.
     * With false, the empty state is hidden while its spinner is set on.
     */
    override fun setRefreshing(isShow: Boolean) {
        binding!!.emptyStateView.showLoading(!isShow)
        ViewUtils.setVisible(binding!!.emptyStateView, isShow)
        binding!!.emptyStateView.setViewData(R.string.notification_empty_text)
    }

    /**
     * Stops the spinner and hands the items to the adapter, leaving the visibility of the list
     * unchanged.
     */
    override fun replaceNotifications(newsItems: List<Any>) {
        binding!!.emptyStateView.showLoading(false)
        notificationsAdapter.setItems(newsItems)
    }

    /**
     * Delegates to the presenter's back handling. The toolbar up arrow uses it too.
     */
    override fun isAvailable(): Boolean {
        return presenter.onBackPressed()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_notifications
    }

    /**
     * Injection comes before super.onCreate, so router and notificationsLoader are set if the
     * presenter is created there. With no activity, nothing is injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { ComponentResolver.resolve(it) }?.injectNotifications(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Stops notification work in the presenter and lets a NewsHostActivity restore its navigation
     * before the fragment stops.
     */
    override fun onStop() {
        presenter.stopNotifications()
        (activity as? NewsHostActivity)?.restoreNavigation()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Disposes a link resolution that is still running, so its callback cannot touch the
        // fragment after destruction.
        linkDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The binding is created before the toolbar and list setup, which both use it, and loading
     * starts only after the adapter is attached. Each view creation posts one View analytics
     * event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = NotificationsBinding.bind(view)
        initToolbar(view)
        initRecyclerView()
        presenter.loadNotifications()
        loadData()
        EventBus.post(AnalyticsEvent(AnalyticsScreen.Notifications, ClickEventType.View))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Treats the up arrow as a back action and returns the presenter's answer as the handled
        // flag.
        if (item.itemId == android.R.id.home) {
            return isAvailable()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Callback given to NotificationsAdapter, carrying the raw link string of a tapped
     * notification.
     */
    interface LinkClickListener {
        fun onLinkClick(link: String)
    }

    companion object {
        /**
         * Creates the fragment without arguments.
         */
        fun create(): NotificationsFragment = NotificationsFragment()
    }

}
