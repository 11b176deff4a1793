/*
 * Drives the profile settings screen. Preferences are inflated from an XML resource and each is
 * looked up by a string-resource key. Each one then either gets a click handler that navigates
 * through the router, or gets this fragment as its change listener with its stored value written
 * into it. All value changes funnel into onPreferenceValueChanged, which dispatches on the key and
 * writes to the preferences storage, theme controller, push manager or event bus. Injection in
 * onCreate must come before any binding, because the bind methods read the injected fields. A
 * notifications badge in the toolbar menu is fed by a subscription that lives until onDestroy.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import javax.inject.Inject
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.ui.widget.ProfileInfoView

class ProfileSettingsFragment : BasePreferenceFragment() {

    @Inject lateinit var userPreferencesStorage: PreferencesFacade
    @Inject lateinit var router: Router
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var profileFacade: ProfileFacade
    @Inject lateinit var notificationsFacade: NotificationsFacade
    @Inject lateinit var appThemeController: AppThemeController
    @Inject lateinit var sessionTracker: SessionTracker

    /**
     * Taken from the application object in onCreate rather than injected; it must be set before
     * bindPushSwitchPreference and any region change, since both use it.
     */
    private lateinit var pushManager: PushManager

    /**
     * Set when the options menu is inflated; updateBadge skips its work while this is still null.
     */
    private var notificationBadge: TextView? = null
    /**
     * Badge-count subscription; it is disposed before each resubscribe and in onDestroy, so at
     * most one is live.
     */
    private var notificationsSubscription: Disposable? = null

    companion object {

        fun create(): ProfileSettingsFragment {
            return ProfileSettingsFragment()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // It's not used when constructing preferences from XML.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Injection has to run first because the bind calls below read lateinit fields such as
        // userPreferencesStorage and router. With no activity or no profile component, nothing is
        // injected.
        activity?.let { fragmentActivity ->
            getProfileComponent(fragmentActivity)?.inject(this)
        }

        pushManager = (requireContext().applicationContext as CoreApp).pushManager()

        // The preferences must exist before the bind calls, since each looks its preference up by
        // key and does nothing when it is not found.
        addPreferencesFromResource(R.xml.preferences_main)

        bindAboutPreference()
        bindFeedbackPreference()
        bindDeveloperPreferences()
        bindSendNewsPreference()
        bindAboutCompanyPreference()
        bindPushSwitchPreference()
        bindWeatherWidgetPreference()
        bindNewsWidgetPreference()
        bindStartScreenPreference()

        bindCommentsPreferences()

        removeOtherAppCategory()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return AnimationFactory.create(nextAnim, context, view)
    }

    override fun onDestroy() {
        // Stops badge updates once the fragment is destroyed; clearing the field lets a new menu
        // start fresh.
        notificationsSubscription?.dispose()
        notificationsSubscription = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_screen_menu, menu)

        val item = menu.findItem(R.id.notifications)
        // The menu item must declare an action view that contains the badge; the !! throws
        // otherwise.
        val view = item.actionView!!
        notificationBadge = view.findViewById<View>(R.id.notification_badge) as TextView
        // The menu can be created more than once, so any earlier subscription is disposed first;
        // otherwise each call would add another live subscriber writing to the badge.
        notificationsSubscription?.dispose()
        notificationsSubscription = notificationsFacade.observeBadgeCount().subscribe { updateBadge(it) }
        // A custom action view takes its own clicks, so they are routed to onOptionsItemSelected
        // by hand.
        view.setOnClickListener { onOptionsItemSelected(item!!) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The toolbar is looked up inside the view the base class inflates; the !! throws if that
        // view is null.
        val view: View = super.onCreateView(inflater, container, savedInstanceState)!!
        val color = ContextCompat.getColor(requireContext(), R.color.white)
        view.setBackgroundColor(color)
        setupToolbar(view)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.notifications) {
            return openNotifications()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Rebound on every start, so the list shows the value stored at that moment, not only the
        // one read in onCreate.
        bindCommentsSortPreference()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These bindings run once the view exists; requesting the options menu leads to
        // onCreateOptionsMenu, where the badge subscription starts.
        setHasOptionsMenu(true)
        bindProfileView()
        bindFontSizePreference()
        bindAppThemePreference()
        bindClearCachePreference()
    }

    /**
     * Receives changes from every preference bound with this fragment as its listener. Each branch
     * casts newValue to the type its preference produces: String for list and text preferences,
     * Boolean for switches. A key not listed is ignored.
     */
    override fun onPreferenceValueChanged(preference: Preference, newValue: Any) {
        val key = preference.key

        if (key == getString(R.string.start_screen_preference_key)) {
            userPreferencesStorage.setStartScreen(parseStartScreen(newValue as String))
        } else if (key == getString(R.string.font_size_preference_key)) {
            // The list values are scale factors as text; e.g. "1.0" is parsed to 1.0f and then
            // mapped to a FontSize.
            val newFontScale = (newValue as String).toFloat()
            userPreferencesStorage.fontSize().set(FontSize.fromScale(newFontScale))
        } else if (key == getString(R.string.app_theme_preference_key)) {
            appThemeController.setTheme(parseAppTheme(newValue as String))
        } else if (key == getString(R.string.region_key)) {
            val regionString = newValue as String
            // An empty entry leaves the stored region untouched. A numeric one, e.g. "77", is
            // saved, push registration is redone and the summary is refreshed.
            if (regionString.isNotEmpty()) {
                try {
                    userPreferencesStorage.setRegion(Integer.parseInt(regionString))
                    pushManager.reregister()
                    bindRegionPreference()
                } catch (e: NumberFormatException) {
                    // Нечисловое значение региона игнорируется
                }

            }
        } else if (key == getString(R.string.entrypoint_key)) {
            val entrypointString = newValue as String
            userPreferencesStorage.setEntryPoint(entrypointString)

            // Rebinding copies the stored value back into the text and the summary.
            bindEntrypointPreference()
        } else if (key == getString(R.string.comments_disabled_preference_key)) {
            val isChecked = newValue as Boolean
            userPreferencesStorage.setCommentsDisabled(isChecked)
            // Other listeners learn of the change through the event bus, which is posted only
            // after the value is stored.
            eventBus.post(CommentsDisabledEvent(isChecked))
        } else if (key == getString(R.string.push_switcher_preference_key)) {
            // The push switch state lives in the push manager, not in the preferences storage.
            pushManager.isEnabled = newValue as Boolean
        } else if (key == getString(R.string.comments_sort_preference_key)) {
            userPreferencesStorage.setCommentsSort(newValue as String)
        }
    }

    private fun bindAboutPreference() {
        val preference = findPreference<Preference>(getString(R.string.about_preference_key))
        // Returning true from a click listener marks the click as handled; the same pattern is
        // used by all the navigation preferences below.
        preference?.setOnPreferenceClickListener {
            router.execute(NavigationCommands.about())
            true
        }
    }

    private fun bindFeedbackPreference() {
        val preference = findPreference<Preference>(getString(R.string.send_feedback_key))
        preference?.setOnPreferenceClickListener {
            router.execute(NavigationCommands.feedback())
            true
        }
    }

    private fun bindSendNewsPreference() {
        val preference = findPreference<Preference>(getString(R.string.send_news_key))
        preference?.setOnPreferenceClickListener {
            router.execute(NavigationCommands.sendNews())
            true
        }
    }

    private fun bindAboutCompanyPreference() {
        val preference = findPreference<Preference>(getString(R.string.about_company_key))
        preference?.setOnPreferenceClickListener {
            router.execute(NavigationCommands.aboutCompany())
            true
        }
    }

    private fun bindWeatherWidgetPreference() {
        val preference = findPreference<Preference>(getString(R.string.weather_widget_preference_key))
        preference?.setOnPreferenceClickListener {
            router.execute(NavigationCommands.weather())
            true
        }
    }

    private fun bindNewsWidgetPreference() {
        val preference = findPreference<Preference>(getString(R.string.news_widget_preference_key))
        preference?.setOnPreferenceClickListener {
            router.execute(NavigationCommands.news())
            true
        }
    }

    private fun bindProfileView() {
        // The profile view is a custom preference; the nullable cast means a missing key simply
        // skips the binding.
        val profileInfoView = findPreference(getString(R.string.profile_view_key)) as ProfileInfoView?

        profileInfoView?.let {
            // The application context is cast to CoreApp, and its component to CommentsComponent,
            // to reach the comments provider handed to the view.
            val application = activity?.applicationContext as CoreApp
            profileInfoView.setDependencies(
                mvpDelegate,
                router,
                profileFacade,
                (application.appComponent() as CommentsComponent).commentsProvider()
            )
        }
    }

    private fun openNotifications(): Boolean {
        router.execute(NavigationCommands.notifications())
        return true
    }

    private fun removeOtherAppCategory() {
        val appLinks = AppCategories.all()
        // The other-apps category is removed only when there are no app links to list in it.
        if (appLinks.isEmpty()) {
            val key = getString(R.string.other_app_category_key)
            (findPreference<Preference>(key))?.let {
                preferenceScreen.removePreference(it)
            }
        }
    }

    private fun bindDeveloperPreferences() {
        // Outside developer mode the whole test category is dropped; in developer mode its region,
        // entry point and crash-test items are bound instead.
        if (!userPreferencesStorage.isDeveloperMode) {
            removeTestCategory()
        } else {
            bindRegionPreference()
            bindEntrypointPreference()
            bindCrashlyticsPreference()
        }
    }

    private fun bindFontSizePreference() {
        val listPreference = findPreference(getString(R.string.font_size_preference_key)) as ListPreference?
        listPreference?.onPreferenceChangeListener = this
        // The stored font size is turned into text and matched against the list values. When it is
        // not found (index -1), the second entry, index 1, is selected, while the other lists fall
        // back to index 0.
        val currentFontSize = userPreferencesStorage.fontSize().value().toString()
        val index = listPreference?.findIndexOfValue(currentFontSize)
        listPreference?.setValueIndex(if (index == -1) 1 else index!!)
    }

    private fun bindCommentsPreferences() {
        bindCommentsDisabledPreference()
        bindCommentsSortPreference()
    }

    private fun bindCommentsDisabledPreference() {

        val switchPreference = findPreference(getString(R.string.comments_disabled_preference_key)) as SwitchPreference?
        if (switchPreference != null) {
            switchPreference.onPreferenceChangeListener = this
            val isCommentsDisabled = userPreferencesStorage.commentsDisabled()
            switchPreference.isChecked = isCommentsDisabled
        }
    }

    private fun bindPushSwitchPreference() {
        val switchPreference = findPreference(getString(R.string.push_switcher_preference_key)) as SwitchPreference?
        if (switchPreference != null) {
            switchPreference.onPreferenceChangeListener = this
            // The switch shows whatever the push manager reports as its current state.
            val isPushEnabled = pushManager.isEnabled
            switchPreference.isChecked = isPushEnabled
        }
    }

    private fun bindCommentsSortPreference() {
        val listPreference = findPreference(getString(R.string.comments_sort_preference_key)) as ListPreference?
        listPreference?.onPreferenceChangeListener = this
        // The sort value is stored as the list's own value string, so it maps straight to an
        // index; an unknown value selects the first entry.
        val currentThemeValue = userPreferencesStorage.commentsSort()
        val index = listPreference?.findIndexOfValue(currentThemeValue)
        listPreference?.setValueIndex(if (index == -1) 0 else index!!)
    }

    private fun removeTestCategory() {
        val preferenceScreen = preferenceScreen
        // Looked up through the preference manager and removed from the root screen, so this
        // removes the category only while it is a direct child of that screen.
        val findPreferenceCategory = preferenceManager.findPreference<Preference>(getString(R.string.test_category_key))
        if (findPreferenceCategory != null) {
            preferenceScreen.removePreference(findPreferenceCategory)
        }
    }

    private fun bindRegionPreference() {
        val preference: EditTextPreference? = findPreference(getString(R.string.region_key))
        preference?.apply {
            onPreferenceChangeListener = this@ProfileSettingsFragment
            // The region number is shown both as the edit text and as the summary.
            val region = userPreferencesStorage.region().toString()
            text = region
            summary = region
        }
    }

    private fun bindEntrypointPreference() {
        val preference: EditTextPreference? = findPreference(getString(R.string.entrypoint_key))
        preference?.apply {
            onPreferenceChangeListener = this@ProfileSettingsFragment
            val entrypoint = userPreferencesStorage.entryPoint()
            text = entrypoint
            summary = entrypoint
        }
    }

    private fun bindCrashlyticsPreference() {
        val preference: Preference? = findPreference(getString(R.string.crashlytics_key))
        preference?.setOnPreferenceClickListener {
            // Clicking throws a RuntimeException with the message "Test Crash"; the item is bound
            // only in developer mode.
            throw RuntimeException("Test Crash")
        }
    }

    private fun bindStartScreenPreference() {
        val key = getString(R.string.start_screen_preference_key)
        val preference = findPreference(key) as ListPreference?
        preference?.onPreferenceChangeListener = this
        val currentStartScreenValue = userPreferencesStorage.startScreen()
        // StartScreen is stored as an enum and converted with startScreenToString to match the
        // list values; parseStartScreen does the reverse on change.
        val value = startScreenToString(currentStartScreenValue)
        val index = preference?.findIndexOfValue(value)
        preference?.setValueIndex(if (index == -1) 0 else index!!)
    }

    private fun bindAppThemePreference() {
        val key = getString(R.string.app_theme_preference_key)
        val preference = findPreference(key) as ListPreference?
        preference?.onPreferenceChangeListener = this
        val currentTheme = appThemeController.currentTheme()
        // Same scheme as the start screen: the theme is converted to its list value here, and
        // parseAppTheme converts it back on change.
        val value = themeToString(currentTheme)
        val index = preference?.findIndexOfValue(value)
        preference?.setValueIndex(if (index == -1) 0 else index!!)
    }

    private fun bindClearCachePreference() {
        val preference = findPreference(getString(R.string.clear_cache_key)) as Preference?
        val decimalFormat = DecimalFormat("#0.##")
        preference?.setOnPreferenceClickListener {
            val application = requireContext().applicationContext as CoreApp
            // Both disk and memory caches are cleared before measuring, so the summary then shows
            // what remains in the cache directory.
            application.cacheManager().apply {
                clearDiskCache()
                clearMemoryCache()
            }
            val cacheDir = context?.cacheDir
            // Size is recomputed only when the context still has a cache directory and it exists.
            if (cacheDir != null && FileUtils.exists(cacheDir)) {
                val cacheDirSize = FileSizeCalculator.calculate(
                    requireContext().cacheDir
                )
                val sizeInMegaBytes = cacheDirSize.toFloat() / (1024 * 1024)
                preference.summary = decimalFormat.format(sizeInMegaBytes) + " Мб"
            }
            true
        }
        // At bind time the summary shows the current cache size, before any clearing.
        val cacheDirSize = FileSizeCalculator.calculate(
            requireContext().cacheDir
        )
        val sizeInMegaBytes = cacheDirSize.toFloat() / (1024 * 1024)
        preference?.summary = decimalFormat.format(sizeInMegaBytes) + " Мб"
    }


    private fun setupToolbar(inflatedView: View?) {
        inflatedView?.let { view ->
            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
            toolbar.setTitle(R.string.profile_title)
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
        }
    }

    /**
     * Maps a list value to StartScreen; any unknown value falls back to DIGEST.
     */
    private fun parseStartScreen(value: String): StartScreen {
        return when (value) {
            "weather" -> StartScreen.WEATHER
            "digest" -> StartScreen.DIGEST
            "profile" -> StartScreen.PROFILE
            else -> StartScreen.DIGEST
        }
    }

    private fun startScreenToString(startScreen: StartScreen): String {
        // Exhaustive over StartScreen, so adding a constant stops this from compiling until it is
        // mapped.
        return when (startScreen) {
            StartScreen.WEATHER -> "weather"
            StartScreen.DIGEST -> "digest"
            StartScreen.PROFILE -> "profile"
        }
    }

    private fun updateBadge(badgeCount: Int) {
        // Zero hides the badge and any other count shows it; visibility is written only when it
        // differs, and nothing is done while the badge is null.
        if (badgeCount == 0) {
            if (notificationBadge != null && notificationBadge!!.visibility != View.GONE) {
                notificationBadge!!.visibility = View.GONE
            }
        } else {
            // The badge shows at most 99
            notificationBadge?.text = MathUtils.clamp(badgeCount, 99).toString()

            if (notificationBadge != null && notificationBadge!!.visibility != View.VISIBLE) {
                notificationBadge!!.visibility = View.VISIBLE
            }
        }
    }

    private fun parseAppTheme(value: String): AppTheme {
        // Unknown values fall back to LIGHT, whereas the start screen falls back to DIGEST.
        return when (value) {
            "light" -> AppTheme.LIGHT
            "dark" -> AppTheme.DARK
            "default" -> AppTheme.DEFAULT
            else -> AppTheme.LIGHT
        }
    }

    private fun themeToString(theme: AppTheme): String {
        return when (theme) {
            AppTheme.LIGHT -> "light"
            AppTheme.DARK -> "dark"
            AppTheme.DEFAULT -> "default"
        }
    }
}
