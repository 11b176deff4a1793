/*
 * Shows the news digest screen as a Moxy MVP fragment. User actions from the feed adapter, toolbar
 * menu and rubric callbacks are forwarded to DigestFragmentPresenter, and the presenter drives the
 * screen back through the DigestFragmentView methods: onLifeCycle, onLifeCycleEvent, showError and
 * the navigate calls. onCreate reads the arguments and injects dependencies before the presenter
 * is built from them. onViewCreated then wires the recycler, toolbar, pull-to-refresh, the
 * all-news button, a sticky banner and the slide animators, with later steps using views found by
 * earlier ones. onStart loads the digest for the current phone or tablet layout, and results
 * returned by child screens may carry a link that the presenter resolves.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity.RESULT_OK
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import io.appmetrica.analytics.AdType
import javax.inject.Inject
import kotlin.math.roundToInt
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.DigestFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.activity.DigestPhotoActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.DigestVideoActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.VideoYouTubeActivity
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity
import ru.fenroria.news.lib.news.presentation.view.DigestFragmentView
import unnamed.BaseFragment
import unnamed.BackPressHandler
import unnamed.ContextCompat
import unnamed.DeviceLayoutType
import unnamed.DeviceType
import unnamed.DigestActions
import unnamed.DigestInteractor
import unnamed.DisposableContainer
import unnamed.EventBus
import unnamed.EventBusHub
import unnamed.EventLogger
import unnamed.ExitSharedElementCallback
import unnamed.FeedAdapter
import unnamed.FeedElement
import unnamed.GetStoriesInteractor
import unnamed.HotNewController
import unnamed.Injector
import unnamed.InterstitialAdManager
import unnamed.ListStateHelper
import unnamed.LogActivityInteractor
import unnamed.MainNavigation
import unnamed.MarginItemDecoration
import unnamed.MenuInteractor
import unnamed.MigrationDialog
import unnamed.MigrationInteractor
import unnamed.NetworkUtils
import unnamed.NewsModel
import unnamed.OverflowMenuData
import unnamed.PhoneFeedFactory
import unnamed.PreferencesFacade
import unnamed.ResolveNewsLinkInteractor
import unnamed.ResourceProviderFactory
import unnamed.ResultListener
import unnamed.Router
import unnamed.RubricActions
import unnamed.RubricItem
import unnamed.SetPhotoBundleInteractor
import unnamed.SetVideoBundleInteractor
import unnamed.SetVideoShortsBundleInteractor
import unnamed.SharedElementObserver
import unnamed.Screens
import unnamed.StoriesController
import unnamed.storiesContainer
import unnamed.TabletFeedFactory
import unnamed.ThemeItem
import unnamed.ToolbarHost
import unnamed.ToolbarMenu
import unnamed.Tracker
import unnamed.ViewUtils
import unnamed.LifeCycleEvent
import unnamed.postViewAction

/**
 * Implements DigestActions and RubricActions so the feed adapter and toolbar menu can call back
 * into it. BackPressHandler lets the host ask whether the presenter consumed a back press.
 */
class DigestFragment :
    BaseFragment(),
    DigestFragmentView,
    DigestActions,
    RubricActions,
    BackPressHandler,
    ToolbarHost {

    companion object {
        /**
         * The keys written here must match those read in readArguments. The empty defaults reach
         * the presenter unchanged, and an empty title hides the toolbar title in initToolbar.
         */
        fun newInstance(rubricName: String = "", title: String = "", searchTitle: Boolean = false): DigestFragment =
            DigestFragment().apply {
                arguments = Bundle().apply {
                    putString("digest rubric name", rubricName)
                    putString("digest title", title)
                    putBoolean("search title", searchTitle)
                }
            }
    }

    /**
     * Four slide animators, built in initAnimators and cancelled and cleared in onDestroyView.
     * Each moves its view 350 px along Y over 250 ms.
     */
    private var hideButtonAnimator: ObjectAnimator? = null
    private var showButtonAnimator: ObjectAnimator? = null
    private var hideAdAnimator: ObjectAnimator? = null
    private var showAdAnimator: ObjectAnimator? = null

    @InjectPresenter
    lateinit var presenter: DigestFragmentPresenter

    private var recyclerView: RecyclerView? = null
    private var toolbar: Toolbar? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var allNewsButton: MaterialButton? = null
    private var offlineLabel: FrameLayout? = null
    private var adContainer: BannerAdView? = null
    private var emptyStateView: EmptyStateView? = null
    private var errorText: TextView? = null
    /**
     * Set by the adapter through setAdLoadComplete and passed to presenter.onDigestScrolled on
     * every scroll. Nothing in this fragment sets it back to false.
     */
    private var adLoaded: Boolean = false
    /**
     * Captured once in createPresenter from the connectivity check and null until then.
     */
    private var isOffline: Boolean? = null

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getDigestInteractor: DigestInteractor

    @JvmField
    @Inject
    var tracker: Tracker? = null

    @Inject
    lateinit var setPhotoBundleInteractor: SetPhotoBundleInteractor

    @Inject
    lateinit var setVideoBundleInteractor: SetVideoBundleInteractor

    @Inject
    lateinit var setVideoShortsBundleInteractor: SetVideoShortsBundleInteractor

    @Inject
    lateinit var resolveNewsLinkInteractor: ResolveNewsLinkInteractor

    @Inject
    lateinit var getMigrationInteractor: MigrationInteractor

    @Inject
    lateinit var getStoriesInteractor: GetStoriesInteractor

    @Inject
    lateinit var getMenuInteractor: MenuInteractor

    @Inject
    lateinit var logActivityInteractor: LogActivityInteractor

    @Inject
    lateinit var eventBus: EventBusHub

    /**
     * Filled by readArguments in onCreate. They are lateinit, so reading them before that call
     * throws.
     */
    private lateinit var rubricName: String
    private lateinit var title: String
    private var searchTitle: Boolean = false

    @Inject
    lateinit var sharedElementObserver: SharedElementObserver

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var hotNewController: HotNewController

    @Inject
    lateinit var storiesController: StoriesController

    private var transitionImage: ImageView? = null

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    @Inject
    lateinit var interstitialAdStore: InterstitialAdManager

    private var adapter: FeedAdapter? = null

    private var toolbarMenu: ToolbarMenu? = null
    /**
     * Anchor for the gallery shared-element transition. It is set by the adapter lambda in
     * initRecyclerView and by onPhotoClicked, and read in navigateToGallery.
     */
    var sharedElementView: View? = null

    private val disposables = DisposableContainer()
    private val layoutRes = R.layout.fragment_digest
    /**
     * Snapshot of the adapter's items, each paired with false. It is rebuilt in onLifeCycleEvent
     * and handed to the presenter on every scroll.
     */
    private var items = mutableListOf<Pair<Any, Boolean>>()

    private fun readArguments() {
        // A missing key or a null bundle falls back to empty strings and false, so the lateinit
        // fields are always set after this call.
        rubricName = arguments?.getString("digest rubric name", "") ?: ""
        title = arguments?.getString("digest title", "") ?: ""
        searchTitle = arguments?.getBoolean("search title", false) ?: false
    }

    private fun createAdSize(): BannerAdSize {
        // The adapter container must already have been found by initAdView. This runs from the
        // global-layout callback, after the container has been measured.
        val containerWidth = adContainer!!.width
        val adWidthPixels =
            if (containerWidth == 0) resources.displayMetrics.widthPixels else containerWidth
        // Converts pixels to density-independent units: for example, 1080 px at density 2.75 gives
        // 392.7, rounded to 393.
        val adWidth = (adWidthPixels / resources.displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(requireContext(), adWidth)
    }

    private fun initAnimators() {
        // Hiding the button slides it from 0 to 350 px and hides it only when the slide ends. The
        // visibility check in scrollListener therefore stays true while the slide runs.
        hideButtonAnimator =
            ObjectAnimator.ofFloat(allNewsButton, View.TRANSLATION_Y, 0f, 350f).apply {
                duration = 250L
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        allNewsButton?.let { ViewUtils.setVisible(it, false) }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // no-op
                    }
                })
            }

        // Same slide for the banner container, which is hidden when the slide ends.
        hideAdAnimator =
            ObjectAnimator.ofFloat(adContainer, View.TRANSLATION_Y, 0f, 350f).apply {
                duration = 250L
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        adContainer?.let { ViewUtils.setVisible(it, false) }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // no-op
                    }
                })
            }

        // Showing makes the button visible at the start and then slides it from 350 px back to 0.
        // The visibility check in scrollListener flips as soon as the slide begins.
        showButtonAnimator =
            ObjectAnimator.ofFloat(allNewsButton, View.TRANSLATION_Y, 350f, 0f).apply {
                duration = 250L
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationStart(animation: Animator) {
                        allNewsButton?.let { ViewUtils.setVisible(it, true) }
                    }
                })
            }

        // The banner is shown the same way: made visible first, then slid back to 0.
        showAdAnimator =
            ObjectAnimator.ofFloat(adContainer, View.TRANSLATION_Y, 350f, 0f).apply {
                duration = 250L
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationStart(animation: Animator) {
                        adContainer?.let { ViewUtils.setVisible(it, true) }
                    }
                })
            }
    }

    private val deviceType: DeviceType
        get() {
            // Any device that ViewUtils does not report as a tablet counts as a phone. Tablets are
            // split by current orientation, so the value can change after rotation.
            if (!ViewUtils.isTablet(requireContext())) {
                return DeviceType.PHONE
            }
            return if (!ViewUtils.isLandscape(requireContext())) {
                DeviceType.TABLET_PORT
            } else {
                DeviceType.TABLET_LAND
            }
        }

    private val deviceLayoutType: DeviceLayoutType
        get() =
            when (deviceType) {
                DeviceType.PHONE -> DeviceLayoutType.PHONE
                DeviceType.TABLET_PORT -> DeviceLayoutType.TABLET_PORT
                DeviceType.TABLET_LAND -> DeviceLayoutType.TABLET_LAND
                // The getter above yields only PHONE, TABLET_PORT or TABLET_LAND; this branch
                // keeps the when exhaustive.
                DeviceType.UNKNOWN -> DeviceLayoutType.DEFAULT
            }

    private fun initAdView(view: View) {
        adContainer = view.findViewById(R.id.ad_container_view)
        // The block id comes from the app-wide ads config. With an empty id the container stays
        // hidden and no ad is requested.
        val blockId = (requireContext().applicationContext as CoreApp).getAdsConfig().getBannerBlockId()
        adContainer?.let { ViewUtils.setVisible(it, false) }
        if (blockId.isNotEmpty()) {
            adContainer?.let { ViewUtils.setVisible(it, false) }
            // Waits for a layout pass so createAdSize can read the real width. The listener
            // removes itself first, so the banner is set up only once.
            adContainer!!.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        adContainer!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // createBannerAd returns the same container from apply, so this
                        // reassignment keeps the same reference.
                        adContainer = createBannerAd(createAdSize(), blockId)
                    }
                },
            )
        }
    }

    private fun initAllNewsButton(view: View) {
        allNewsButton = view.findViewById(R.id.allNewsButton)

        // The button starts hidden; onLifeCycleEvent shows it once a digest is bound.
        allNewsButton?.let { ViewUtils.setVisible(it, false) }

        // Landscape tablets get no click handler and no scroll listener, so neither the slide
        // animations nor presenter.onDigestScrolled run there. recyclerView must already be set by
        // initRecyclerView, or the listener is silently not attached.
        if (ViewUtils.isTablet(requireContext())) {
            if (!ViewUtils.isLandscape(requireContext())) {
                allNewsButton?.setOnClickListener { v -> openAllNewsTablet(v) }
                recyclerView?.addOnScrollListener(scrollListener)
            }
        } else {
            allNewsButton?.setOnClickListener { v -> openAllNewsPhone(v) }
            recyclerView?.addOnScrollListener(scrollListener)
        }
    }

    private fun openAllNewsTablet(view: View) {
        // Falls back to the generic news title when the fragment was created without one.
        val title1 = if (title.isNotEmpty()) title else getString(R.string.news_title)
        presenter.onSearchTitle(title1)
    }

    private fun openAllNewsPhone(view: View) {
        val title1 = if (title.isNotEmpty()) title else getString(R.string.news_title)
        presenter.onSearchTitle(title1)
    }

    private fun initMenuContainer() {
        // Needs the toolbar to be found first. With a null toolbar no menu is created, and
        // setOverflowMenuData and showOverflowMenu then do nothing.
        toolbar?.let { toolbar ->
            toolbarMenu =
                ToolbarMenu.create(requireContext(), toolbar, this)
        }
    }

    private fun initRecyclerView(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.findViewById(R.id.detailsRecyclerView)
        val pool = RecyclerView.RecycledViewPool()

        val app = requireContext().applicationContext as CoreApp
        val adsConfig = app.getAdsConfig()

        // The fragment is passed twice, as both the DigestActions and the RubricActions callback.
        // setAdLoadComplete is how the adapter reports a loaded ad, and the page size, ads switch
        // and controllers come from preferences and from the presenter.
        adapter =
            FeedAdapter(
                pool,
                this,
                this,
                adsConfig,
                presenter.feedController,
                deviceLayoutType,
                disposables,
                Glide.with(this),
                sharedElementObserver,
                { sharedElementView = it },
                preferencesFacade.getPageSize(),
                presenter.hotNewController,
                presenter.storiesController,
                preferencesFacade.isAdsEnabled(),
                ::setAdLoadComplete,
                requireContext(),
            )
        // Restores adapter state written in onSaveInstanceState; savedInstanceState is null on
        // first creation.
        adapter!!.restoreState(savedInstanceState)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration(
            MarginItemDecoration(
                requireContext(),
                R.dimen.xsmall_margin,
            ),
        )
        recyclerView?.adapter = this.adapter
    }

    private fun initSwipeRefresh(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // Pull-to-refresh calls presenter.refresh directly. The spinner is stopped later by
        // showLoadingLabel, showErrorLabel, showError or onLifeCycleEvent.
        swipeRefreshLayout?.setOnRefreshListener { onSwipeRefresh() }
        swipeRefreshLayout?.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun onSwipeRefresh() {
        presenter.refresh()
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // The host must be an AppCompatActivity, or these casts throw. The toolbar becomes the
        // support action bar before its display options are set.
        val actionBar = (activity as AppCompatActivity).supportActionBar

        actionBar?.let {
            // An empty title hides the title. Otherwise setDisplayOptions(0) clears all flags
            // first, and then only the title and the up arrow are turned back on.
            if (title.isEmpty()) {
                NetworkUtils.hideTitle(it)
                it.setDisplayShowTitleEnabled(false)
            } else {
                it.setDisplayOptions(0)
                it.title = title
                it.setDisplayShowTitleEnabled(true)
                it.setDisplayHomeAsUpEnabled(true)
            }
        }

        // Runs again each time showSearchTitle calls initToolbar, building a new ToolbarMenu for
        // the current toolbar.
        initMenuContainer()
    }

    private fun createBannerAd(adSize: BannerAdSize, blockId: String): BannerAdView? {
        // Configures the existing container in place and returns it. Returns null if initAdView
        // found no container view.
        return adContainer?.apply {
            setAdSize(adSize)
            setAdUnitId(blockId)
            val cmsNativeId = (requireContext().applicationContext as CoreApp).getAdsConfig().getCmsNativeId()

            setBannerAdEventListener(
                object : BannerAdEventListener {
                    override fun onImpression(impressionData: ImpressionData?) {
                        // Each impression is reported through EventBus together with the
                        // configured native id.
                        EventBus.reportImpression(impressionData, AdType.OTHER, cmsNativeId)
                    }

                    override fun onAdLoaded() {
                        // The load can finish after the host activity is gone, in which case the
                        // banner is destroyed.
                        if (activity?.isDestroyed == true) {
                            adContainer?.destroy()
                        }
                    }

                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                        // no-op
                    }

                    override fun onAdClicked() {
                        // no-op
                    }

                    override fun onLeftApplication() {
                        // no-op
                    }

                    override fun onReturnedToApplication() {
                        // no-op
                    }
                },
            )

            // Creating a banner ad loading parameters.
            val adRequest = AdRequest.Builder().build()

            // Start loading the banner ad.
            loadAd(adRequest)
        }
    }

    private fun setAdLoadComplete() {
        adLoaded = true
    }

    @ProvidePresenter
    fun createPresenter(): DigestFragmentPresenter {
        // Read only when the presenter is created, so later connectivity changes do not reach the
        // presenter through this value.
        isOffline = !NetworkUtils.isOnline(requireContext())
        // Uses rubricName, searchTitle and the injected dependencies, so onCreate must read the
        // arguments and inject before this runs. presenterFactory is built lazily on its first
        // read here.
        return DigestFragmentPresenter(
            rubricName,
            router,
            getDigestInteractor,
            getMigrationInteractor,
            setPhotoBundleInteractor,
            setVideoBundleInteractor,
            setVideoShortsBundleInteractor,
            eventBus,
            ResourceProviderFactory.create(requireContext()),
            presenterFactory,
            ListStateHelper(),
            resolveNewsLinkInteractor,
            getMenuInteractor,
            searchTitle,
            hotNewController,
            preferencesFacade,
            interstitialAdStore,
            getStoriesInteractor,
            storiesController,
            isOffline!!,
            logActivityInteractor,
            requireActivity(),
        )
    }

    override fun onThemeSelected(themeItem: ThemeItem) {
        presenter.onMenuItemSelected(themeItem)
    }

    /**
     * The presenter can replace the title, and the toolbar is rebuilt with the new one.
     */
    override fun showSearchTitle(name: String) {
        this.title = name
        initToolbar()
    }

    override fun reload() {
        presenter.reloadDigest()
    }

    override fun setOverflowMenuData(menuContainer: OverflowMenuData?) {
        menuContainer?.let { toolbarMenu?.attachContainer(it) }
    }

    override fun onPhotoClicked(position: Int, thumbnailUrl: String, anchorView: View) {
        // The anchor is stored before the presenter is told, so navigateToGallery has it when the
        // presenter calls back.
        this.sharedElementView = anchorView
        presenter.onPhotoOpened(position, thumbnailUrl)
    }

    override fun onItemSelected(itemId: Long) {
        presenter.onItemTapped(itemId)
    }

    override fun showDrawer() {
        (activity as? MainNavigation)?.openDrawer()
    }

    override fun navigateToGallery() {
        val intent = DigestPhotoActivity.createIntent(requireContext())
        // On return from the gallery, maps the first shared-element name to the tapped view. With
        // no anchor or no names, the map is left unchanged.
        requireActivity().setExitSharedElementCallback(object : ExitSharedElementCallback() {
            override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {
                if (sharedElementView != null && names.isNotEmpty()) {
                    sharedElements[names[0]] = sharedElementView!!
                }
            }
        })

        // With an anchor, the scene transition shares it under the shared_photo_id name; otherwise
        // a plain scene transition is used.
        val options =
            if (sharedElementView != null) {
                ActivityOptions
                    .makeSceneTransitionAnimation(
                        activity,
                        sharedElementView!!,
                        getString(R.string.shared_photo_id),
                    ).toBundle()
            } else {
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            }
        // Request code 101 is shared with the YouTube and video screens. onActivityResult reads an
        // extra target url back for it.
        startActivityForResult(
            intent,
            101,
            options,
        )
    }

    override fun onPhotoTransition(
        position: Int,
        sharedImageView: ImageView?,
        imageLink: String,
        transitionName: String,
    ) {
        // Kept for navigateToStories, which uses it as the shared element. The presenter decides
        // whether stories actually open.
        transitionImage = sharedImageView
        presenter.onStoriesOpened(position)
    }

    override fun openUrl(url: String, title: String) {
        presenter.onMenuLinkClicked(url, title)
    }

    /**
     * Shows the error as a label while the list stays visible, unlike showError. Network errors
     * get their own text, and only other errors are reported.
     */
    override fun showErrorLabel(error: Throwable) {
        swipeRefreshLayout?.isRefreshing = false
        swipeRefreshLayout?.isEnabled = true
        val isNetworkError =
            error is NoInternetConnectionException
        val errorMsg =
            if (isNetworkError) {
                requireContext().resources.getString(
                    R.string.network_error,
                )
            } else {
                requireContext().resources.getString(R.string.news_loading_error)
            }
        if (!isNetworkError) {
            EventBus.reportError(error, "NewsDigest label error", "failed to load a digest")
        }
        this.errorText?.text = errorMsg
        this.offlineLabel?.visibility = View.VISIBLE
    }

    override fun onPageChanged(position: Int) {
        presenter.openVideo(position)
    }

    override fun navigateToYoutubeVideo(id: String) {
        startActivityForResult(VideoYouTubeActivity.createIntent(requireContext(), id), 101)
    }

    override fun openLink(link: String, title: String) {
        presenter.resolveNewsLink(link, title)
    }

    override fun showMigrationDialog(count: Int) {
        // Shown through the child fragment manager under a fixed tag.
        MigrationDialog.create(count).show(childFragmentManager, "migrationDialog")
    }

    override fun openMainScreen() {
        (activity as? MainNavigation)?.openMainScreen()
    }

    override fun onLifeCycle() {
        // Loading state: labels hidden, refresh disabled, and the empty-state view showing
        // progress.
        offlineLabel?.let { ViewUtils.setVisible(it, false) }
        allNewsButton?.let { ViewUtils.setVisible(it, false) }
        swipeRefreshLayout?.isEnabled = false
        recyclerView?.let { ViewUtils.setVisible(it, true) }
        emptyStateView?.let { ViewUtils.setVisible(it, true) }
        emptyStateView?.showLoading(true)
    }

    override fun onLifeCycleEvent(newsModel: LifeCycleEvent) {
        offlineLabel?.visibility = View.GONE
        swipeRefreshLayout?.isEnabled = true
        swipeRefreshLayout?.isRefreshing = false
        recyclerView?.visibility = View.VISIBLE
        emptyStateView?.visibility = View.GONE
        // The button is shown only where initAllNewsButton gave it a handler, which means phones
        // and portrait tablets.
        if (ViewUtils.isTablet(requireContext())) {
            if (!ViewUtils.isLandscape(requireContext())) {
                allNewsButton?.let { ViewUtils.setVisible(it, true) }
            }
        } else {
            allNewsButton?.let { ViewUtils.setVisible(it, true) }
        }
        // The presenter must pass a NewsModel here; any other LifeCycleEvent fails the cast.
        adapter?.bindModel(newsModel as NewsModel)
        // Rebuilt after each bind, with every item starting as false, for
        // presenter.onDigestScrolled.
        items =
            this@DigestFragment
                .adapter
                ?.currentItems()
                ?.map { it to false }
                ?.toMutableList() ?: mutableListOf()
        // On tablets, the cap for view type 0 is raised to 10 while the whole list rebinds. Every
        // device type then gets a cap of 5 after notifyDataSetChanged.
        if (deviceType == DeviceType.TABLET_PORT || deviceType == DeviceType.TABLET_LAND) {
            recyclerView?.recycledViewPool?.setMaxRecycledViews(0, 10)
        }
        adapter?.notifyDataSetChanged()

        recyclerView?.recycledViewPool?.setMaxRecycledViews(0, 5)
    }

    override fun showLoadingLabel(isLoading: Boolean) {
        swipeRefreshLayout?.isRefreshing = isLoading
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun onShare(itemId: Long) {
        presenter.onShare(itemId)
    }

    override fun onTitleChanged(id: Long, title: String) {
        presenter.onThemeSelected(id, title)
    }

    override fun openInternalLink(link: String) {
        presenter.resolveNewsLink(link, "")
    }

    override fun navigateToVideo() {
        startActivityForResult(DigestVideoActivity.createIntent(requireContext()), 101)
    }

    override fun onRubricClick(rubricId: Long, title: String) {
        presenter.onRubricLabelClicked(rubricId, title)
    }

    override fun onRubricSelected(rubricItem: RubricItem) {
        presenter.onMenuLinkClicked(rubricItem.url, rubricItem.title)
    }

    override fun onMenuDismissed() = presenter.onMenuDismissed()

    override fun onFavoritesClick() = presenter.openFavorites()

    override fun onHistoryClick() = presenter.openHistory()

    override fun navigateToStories() {
        // Without a transition image, because onPhotoTransition has not run yet, navigation falls
        // back to the router's stories screen.
        transitionImage?.let {
            val intent = Intent(requireContext(), NewStoriesActivity::class.java)
            requireActivity().setExitSharedElementCallback(object : ExitSharedElementCallback() {
                override fun onMapSharedElements(names: List<String>, sharedElements: MutableMap<String, View>) {
                    if (names.isNotEmpty()) {
                        // The captured image becomes the shared element for the first name.
                        sharedElements[names[0]] = it
                    }
                }
            })
            // The transition bundle is built but not passed to the started activity
            ActivityOptions
                .makeSceneTransitionAnimation(activity, transitionImage, "shared_stories_id").toBundle()
            // Request code 104 is matched in onActivityResult, which reads an extra link from the
            // result.
            startActivityForResult(intent, 104)
        } ?: router.navigateTo(Screens.storiesContainer())
    }

    override fun onSectionTitleChanged(id: Long, title: String) {
        presenter.onDigestDetails(id, title)
    }

    override fun showTTT() {
        // The presenter's menu is opened through postViewAction with 1700 as its argument, rather
        // than at once.
        postViewAction(1700) { presenter.openMenu() }
    }

    override fun openLinkInApp(link: String) {
        presenter.openNewsLink(link)
    }

    /** Stories arrived: the stories row is drawn again with them. */
    override fun showStories() {
        adapter?.notifyDataSetChanged()
    }

    override fun showOverflowMenu(show: Boolean) {
        // Showing runs presenter.onView again before the menu appears.
        if (show) {
            presenter.onView()
            toolbarMenu?.show()
        } else {
            toolbarMenu?.dismiss()
        }
    }

    override fun hideErrorLabel() {
        offlineLabel?.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stories result: the extra link is passed to the presenter exactly as read.
        if (resultCode == RESULT_OK && requestCode == 104 && data != null) {
            presenter.resolveNewsLink(data.getStringExtra("extra link"), "")
        }
        // Results for 101 carry an optional target url, and a missing one is ignored.
        if (resultCode == RESULT_OK && requestCode == 101 && data != null) {
            val url = data.getStringExtra("extra target url")
            if (url != null) {
                presenter.resolveNewsLink(url, "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments and injection come before super.onCreate because createPresenter reads
        // rubricName, searchTitle and lateinit injected fields.
        readArguments()
        activity?.let {
            // Injection is skipped when there is no activity yet or Injector returns no component.
            Injector.componentFor(it)?.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.digest_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps a dark window background while this view exists; onDestroyView switches it back to
        // the light colour.
        activity?.window?.decorView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_dark))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Detaches listeners, the adapter and the layout manager so the views can be released. The
        // adapter field is nulled, so later view callbacks take their null-safe paths.
        recyclerView?.clearOnScrollListeners()
        recyclerView?.setAdapter(null)
        recyclerView?.layoutManager = null
        adapter = null
        // Each animator is cancelled and its field nulled, so scrollListener's null checks skip
        // them and no slide runs against a destroyed view.
        showButtonAnimator?.let {
            it.cancel()
            showButtonAnimator = null
        }
        hideButtonAnimator?.let {
            it.cancel()
            hideButtonAnimator = null
        }
        showAdAnimator?.let {
            it.cancel()
            showAdAnimator = null
        }
        hideAdAnimator?.let {
            it.cancel()
            hideAdAnimator = null
        }
        activity?.window?.decorView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_light))
        // Releases the banner after the view is gone. The ad listener may already have destroyed
        // it if the activity ended during loading.
        adContainer?.destroy()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Up returns the presenter's own answer on whether the item was handled; the other two
            // items always report handled.
            android.R.id.home -> presenter.onBack()
            R.id.sections -> { presenter.onDigestSelected(); true }
            R.id.search -> { presenter.openSearch(); true }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * True when the presenter consumed the back press.
     */
    override fun onBackPressed(): Boolean = presenter.isBackHandled()

    override fun onSaveInstanceState(outState: Bundle) {
        // Any exception from either call is caught and dropped, so restoreState may later receive
        // a bundle without adapter state.
        try {
            super.onSaveInstanceState(outState)
            adapter?.saveState(outState)
        } catch (_: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Loads again on every start with the current device type, which may differ after
        // rotation.
        presenter.loadDigest(digestType = deviceType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. The recycler must exist before initAllNewsButton attaches the scroll
        // listener, the toolbar before initToolbar, and the button and ad container before
        // initAnimators captures them as targets.
        setHasOptionsMenu(true)
        initRecyclerView(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        initToolbar()
        initSwipeRefresh(view)
        initAllNewsButton(view)
        initAdView(view)
        initAnimators()
        emptyStateView = view.findViewById(R.id.emptyStateView)
        // The included label layout must be present; its inner offlineLabel and errorText are
        // looked up inside it.
        val offlineLabelView = view.findViewById<View>(R.id.offlineLabel)!!
        offlineLabel = offlineLabelView.findViewById(R.id.offlineLabel)
        errorText = offlineLabelView.findViewById(R.id.errorText)
        // Lets the presenter push view state once everything is wired.
        presenter.onView()
    }

    override fun refresh() {
        presenter.refresh()
    }

    /**
     * Full-screen error: the list is made invisible, refresh is disabled, and the empty-state view
     * offers a retry that calls reloadDigest. Only non-network errors are reported.
     */
    override fun showError(error: Throwable) {
        this.offlineLabel?.visibility = View.GONE
        swipeRefreshLayout?.isRefreshing = false
        swipeRefreshLayout?.isEnabled = false
        recyclerView?.visibility = View.INVISIBLE
        emptyStateView?.visibility = View.VISIBLE
        allNewsButton?.let { ViewUtils.setVisible(it, false) }
        if (error is NoInternetConnectionException) {
            emptyStateView?.setViewData(
                R.drawable.connection_icon,
                R.string.network_error,
                R.string.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reloadDigest()
                    }
                },
            )
        } else {
            emptyStateView?.setViewData(
                R.drawable.error_icon,
                R.string.news_loading_error,
                R.string.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reloadDigest()
                    }
                },
            )
            EventBus.reportError(error, "NewsDigest error", "failed to show a digest")
        }
    }

    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy, scrolling toward later items, slides the button away and the
                // banner in. The isStarted check keeps a running slide from restarting.
                if (dy > 0 &&
                    allNewsButton?.visibility == View.VISIBLE &&
                    hideButtonAnimator != null &&
                    !hideButtonAnimator!!.isStarted
                ) {
                    hideButtonAnimator?.start()
                    showAdAnimator?.start()
                } else if (dy < 0 && allNewsButton?.visibility != View.VISIBLE &&
                    showButtonAnimator != null &&
                    !showButtonAnimator!!.isStarted
                ) {
                    // A negative dy does the reverse, but only once the button has been hidden.
                    hideAdAnimator?.start()
                    showButtonAnimator?.start()
                }

                // Every scroll event reaches the presenter, whether or not an animation started.
                presenter.onDigestScrolled(recyclerView, adLoaded, items)
            }
        }

    /**
     * Lazy because it needs a context, and first read in createPresenter. Phones get
     * PhoneFeedFactory and both tablet types get TabletFeedFactory, and the choice stays fixed
     * once made.
     */
    private val presenterFactory: ResultListener<FeedElement> by lazy {
        when (deviceType) {
            DeviceType.PHONE -> PhoneFeedFactory(
                requireContext().applicationContext,
                preferencesFacade
            )
            else -> {
                TabletFeedFactory(requireContext().applicationContext, preferencesFacade)
            }
        }
    }
}
