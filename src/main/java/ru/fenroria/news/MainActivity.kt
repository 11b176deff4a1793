/*
 * Hosts the bottom-bar tabs and routes push taps, widget launches, rate-prompt answers and back
 * presses into them. onCreate prepares the component, region and tabs before super.onCreate, since
 * Moxy creates the presenter there through providePresenter, which reads startTab.
 * presenter.select changes the tab, and showTab is the view side that swaps fragments and mirrors
 * the position into the controller and bottomState. A push is parked in pushRecordId by handlePush
 * and consumed once by showAnswerComments.
 */
package ru.fenroria.news

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker
import ru.fenroria.news.navigation.TabContainerFragment
import ru.fenroria.news.navigation.presentation.presentation.BottomBarNavigationView
import ru.fenroria.news.navigation.presentation.presentation.BottomNavigationPresenter
import unnamed.AnswerPushOpenedHandler
import unnamed.AppComponent
import unnamed.AppGraph
import unnamed.AppRateController
import unnamed.BottomNavigationController
import unnamed.BottomNavigationController2
import unnamed.CommentScreens
import unnamed.ConfigComponent
import unnamed.FontankaMigrationDbHelper
import unnamed.INewsActivity
import unnamed.IntentUtils
import unnamed.NavigationCommands
import unnamed.NewsHostActivity
import unnamed.NewsDetailsParams
import unnamed.NgsMigrationDbHelper
import unnamed.PreferencesFacade
import unnamed.RugionMigrationDbHelper
import unnamed.StartScreen
import unnamed.Tab
import unnamed.TabType
import unnamed.TabsContainer
import unnamed.newsDetailsScreen

/**
 * The launcher activity: the shown tab above the bottom bar (digest, weather, video, currency,
 * profile, as the region has them). Each tab is a TabContainerFragment with its own router;
 * switching tabs shows one and hides the others, so each keeps its screens. Each launch counts
 * for the rate prompt, whose answers lead here, and migrates the earlier apps' favourites until
 * that is done.
 */
class MainActivity : MvpAppCompatActivity(), BottomBarNavigationView, AppRateController.AppRateListener,
    INewsActivity, NewsHostActivity {

    /**
     * Injected by Moxy through MainActivity$$PresentersBinder. It cannot be used before
     * super.onCreate runs in onCreate.
     */
    @InjectPresenter
    lateinit var presenter: BottomNavigationPresenter

    /**
     * Built in onCreate from the region and the video switch. startTab, showTab, the menu pruning
     * and every tab lookup depend on it.
     */
    lateinit var tabs: TabsContainer
        private set

    private lateinit var component: AppComponent
    private lateinit var bottomState: BottomNavigationController2
    /**
     * Nullable, so the ?. calls made before onCreate has built the controller are simply skipped.
     */
    private var controller: BottomNavigationController? = null
    private lateinit var appRate: AppRateController
    /**
     * The saved region id, falling back to the network module's default region. It is passed on to
     * tabs, the controller, comment screens and migration workers.
     */
    private var region: Int = 0
    private var videoTab: Boolean = true
    private var animation: Boolean = false
    /**
     * Holds the badge-count subscription. It is cleared in onDestroy so updates stop reaching this
     * instance's controller.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * The tab to open first: weather when started from a weather widget, else the start screen the
     * user chose in the profile settings (the digest unless another was chosen).
     */
    private val startTab: Int
        get() = if (intent?.hasExtra(EXTRA_WIDGET_CITY) == true && tabs.contains(TabType.Wheather)) {
            tabs.positionOf(TabType.Wheather)
        } else {
            // The when is an expression over every StartScreen value, so adding a value forces a
            // new branch here.
            val chosen = when (PreferencesFacade(component.provideSharedPreferences()).startScreen()) {
                StartScreen.WEATHER -> TabType.Wheather
                StartScreen.PROFILE -> TabType.Profile
                StartScreen.DIGEST -> TabType.Digest
            }
            // A chosen tab the region lacks falls back to position 0. For example, PROFILE in a
            // region without a profile tab opens on the first tab.
            if (tabs.contains(chosen)) tabs.positionOf(chosen) else 0
        }

    /**
     * Moxy calls this only when it creates a new presenter, so a recreated activity keeps the
     * presenter and the start tab chosen at first launch.
     */
    @ProvidePresenter
    fun providePresenter(): BottomNavigationPresenter = BottomNavigationPresenter(startTab)

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application as CoreApp
        component = app.appComponent as AppComponent
        bottomState = component.provideUserSession()
        region = PreferencesFacade(component.provideSharedPreferences(), app.networkModule.defaultRegionId).getRegionId()
        videoTab = app.appModule.videoTab
        tabs = TabsContainer(region, videoTab)
        // Everything above must run before this line, because Moxy builds the presenter inside
        // super.onCreate and startTab needs component and tabs.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The !! throws at once if the layout has no bottom bar.
        val bar = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        // The menu holds every tab; those the region does not have are taken out.
        for (type in TabType.values()) {
            if (!tabs.contains(type)) bar.menu.removeItem(menuItemId(type))
        }
        // The first callback saves a newly selected position in bottomState. The second returns a
        // tab's container to its root screen.
        val navigation = BottomNavigationController(
            bar,
            tabs,
            { position -> bottomState.selectTab(position) },
            { tab -> tabFragment(tab)?.showRoot() },
            presenter,
            region,
            videoTab
        )
        bar.setOnItemSelectedListener(navigation)
        controller = navigation
        // Handles a push that launched the activity. Pushes that arrive while it runs come through
        // onNewIntent.
        handlePush(intent)
        // The server's configuration (servers, the region's default city, url rules), once a start.
        if (savedInstanceState == null) (app.appComponent as ConfigComponent).configLoader.loadConfig(null)
            .subscribeOn(component.provideIoScheduler()).subscribe({ }, { })
        // observeOn delivers each count on the main thread, where the bar's views may be touched.
        subscriptions.add(
            bottomState.observeBadgeCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigation.setBadgeCount(it) }
        )
        appRate = component.provideImageLoader()
        // Registered on every creation and removed in onDestroy, so only a live instance receives
        // the rate prompt's answers.
        appRate.addListener(this)
        // Only on a fresh start, not on recreation. The session is counted once and the migration
        // enqueued once per launch.
        if (savedInstanceState == null) {
            appRate.onSessionStart()
            migrateLegacyFavourites()
        }
    }

    override fun onDestroy() {
        subscriptions.clear()
        appRate.removeListener(this)
        // isFinishing separates a real exit from recreation, so a rotation does not end the
        // session started in onCreate.
        if (isFinishing) appRate.onSessionEnd()
        super.onDestroy()
    }

    /** Shows the tab at [tabIndex]: its container is made on first use and kept, hidden, after. */
    override fun showTab(tabIndex: Int) {
        val tab = tabs.tabAt(tabIndex)
        val transaction = supportFragmentManager.beginTransaction()
        for (other in tabs.tabs) {
            // Tabs never shown yet have no fragment and are skipped.
            val fragment = supportFragmentManager.findFragmentByTag(other.tag) ?: continue
            if (other != tab) transaction.hide(fragment)
        }
        val shown = supportFragmentManager.findFragmentByTag(tab.tag)
        if (shown == null) {
            // First visit: the container is created and tagged with tab.tag, the tag that
            // tabFragment and this loop later search by.
            transaction.add(R.id.container, TabContainerFragment.create(tab.type), tab.tag)
        } else {
            transaction.show(shown)
        }
        // Committed immediately so tabFragment finds the container as soon as showTab returns.
        // Allowing state loss keeps a switch after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss()
        controller?.setSelectedTab(tabIndex)
        bottomState.selectTab(tabIndex)
    }

    override fun showNewAnswersToast(newAnswersCount: Int) {
        // The badge takes any count, zero included, but the toast appears only for positive
        // counts. For example, 3 shows new_answers_toast filled with 3.
        bottomState.setBadgeCount(newAnswersCount)
        if (newAnswersCount > 0) {
            Toast.makeText(this, getString(R.string.new_answers_toast, newAnswersCount), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, in startTab and clearPushId, see this push rather
        // than the launch intent.
        setIntent(intent)
        handlePush(intent)
    }

    /** A tapped push about an answer (AnswerPushOpenedHandler's extras). */
    private fun handlePush(intent: Intent?) {
        // 0 means no push, which is also what a missing extra or a null intent gives.
        val answerId = intent?.getIntExtra(EXTRA_PUSH_ID, 0) ?: 0
        if (answerId != 0) {
            // Stored before onAnswerPush so it is in place for showAnswerComments, which reads it
            // and then clears it.
            pushRecordId = intent?.getLongExtra(AnswerPushOpenedHandler.EXTRA_RECORD_ID, 0L) ?: 0L
            presenter.onAnswerPush(answerId)
        }
    }

    private var pushRecordId = 0L

    /**
     * A push about an answer: the profile tab opens with the record's comments, scrolled to the
     * answer; without a record only the profile tab opens.
     */
    override fun showAnswerComments(answerId: Int) {
        // In regions without a profile tab the push is ignored and pushRecordId is left as it is.
        if (!tabs.contains(TabType.Profile)) return
        val position = tabs.positionOf(TabType.Profile)
        presenter.select(position)
        val recordId = pushRecordId
        if (recordId != 0L) {
            // Cleared before navigating, so a repeated call only selects the profile tab and does
            // not stack the comments screen again.
            pushRecordId = 0L
            // If the profile container does not exist yet, the ?. chain skips the navigation.
            tabFragment(tabs.tabAt(position))?.getRouter()?.navigateTo(CommentScreens.commentsScreen(recordId, region, answerId = answerId.toLong()))
        }
    }

    /** A news link under a video (the video tab's "Читать новость"): the article opens in the shown tab, at its start. */
    override fun openItem(newsId: Long, position: Int) {
        tabFragment(tabs.tabAt(presenter.selectedTab()))?.getRouter()?.navigateTo(newsDetailsScreen(NewsDetailsParams(newsId)))
    }

    /** A news notification (the profile's notifications): the article opens as [openItem] opens it. */
    override fun openNews(newsId: Long, page: Int) = openItem(newsId, page)

    /** The bottom bar again, after a screen that left it. */
    override fun restoreNavigation() {
        controller?.setBarVisible(true)
    }

    override fun setAnimationFlag(isAnimation: Boolean) {
        animation = isAnimation
    }

    override fun clearPushId() {
        // Only the push id is removed, the record id stays. A recreation, which runs handlePush on
        // this same intent in onCreate, then finds no push to replay.
        intent?.removeExtra(EXTRA_PUSH_ID)
    }

    /** The tab handles back first; at a tab's root the first tab is shown; on it the app closes. */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val current = tabFragment(tabs.tabAt(presenter.selectedTab()))
        // The container returns true when it consumed the press, and then nothing more happens
        // here.
        if (current != null && current.onBackPressed()) return
        leaveTab()
    }

    /** Back past a tab's root screen: to the first tab, or out of the app from the first tab. */
    fun leaveTab() {
        if (presenter.selectedTab() != 0) {
            presenter.select(0)
            return
        }
        super.onBackPressed()
    }

    /** The rate prompt's "rate": the app's page in the store. */
    override fun onRated() = IntentUtils.openAppInStore(this, (application as CoreApp).appId)

    /** The rate prompt's "write to us": the support screen (the profile tab's feedback row) on the shown tab. */
    override fun onFeedbackRequested() {
        tabFragment(tabs.tabAt(presenter.selectedTab()))?.router?.execute(NavigationCommands.feedback())
    }

    /**
     * The earlier apps' favourites: until the migration is marked done, the worker of each legacy
     * database left on the device runs, one pending run each.
     */
    private fun migrateLegacyFavourites() {
        // Once the migration storage reports done, no worker is enqueued at all.
        if (((application as CoreApp).appComponent as AppGraph).news.migrationStorage.isMigrated()) return
        mapOf(
            NgsMigrationDbHelper.NAME to NgsMigrationWorker::class.java,
            FontankaMigrationDbHelper.NAME to FontankaMigrationWorker::class.java,
            RugionMigrationDbHelper.NAME to RugionMigrationWorker::class.java
        ).filterKeys { getDatabasePath(it).exists() }.forEach { (database, worker) ->
            val request = OneTimeWorkRequest.Builder(worker).setInputData(workDataOf("region_id" to region)).build()
            // Unique work named after the database with KEEP: a pending worker for that database
            // is not replaced, so repeated launches before it finishes add nothing.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(database, ExistingWorkPolicy.KEEP, request)
        }
    }

    /**
     * Finds a tab's container by the tag showTab gave it. It is null if the tab was never shown or
     * the fragment is of another type.
     */
    fun tabFragment(tab: Tab): TabContainerFragment? =
        supportFragmentManager.findFragmentByTag(tab.tag) as? TabContainerFragment

    companion object {
        /** Set by the weather widget's tap: the launcher opens on the weather tab. */
        const val EXTRA_WIDGET_CITY = "widget_city"
        const val EXTRA_PUSH_ID = "push_id"

        /**
         * Maps each TabType to its bottom-bar menu item. The when is exhaustive, so a new TabType
         * needs an id here.
         */
        fun menuItemId(type: TabType): Int = when (type) {
            TabType.Digest -> R.id.navigation_digest
            TabType.Wheather -> R.id.navigation_weather
            TabType.Video -> R.id.navigation_video
            TabType.CurrencyExchange -> R.id.navigation_currency
            TabType.Profile -> R.id.navigation_profile
        }
    }
}
