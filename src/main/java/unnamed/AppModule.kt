/*
 * Holds values fixed at construction. The comments and database settings stay private behind
 * read-only getters, and appRateController is open so a subclass can return a different prompt
 * controller.
 */
package unnamed

/**
 * The app's own settings module: its identity (id, user agent), the addresses of its servers,
 * and which features the build has. The application (CoreApp.appModule) supplies one.
 */
open class AppModule(
    val appId: String,
    val apiBaseUrl: String,
    val userAgent: String,
    private val commentsEnabled: Boolean = true,
    private val databaseVersion: Long = 1L,
    /** Whether the bottom bar has the video tab. */
    val videoTab: Boolean = true
) {
    fun areCommentsEnabled(): Boolean = commentsEnabled

    /**
     * 1 when the application passes no version.
     */
    fun databaseVersion(): Long = databaseVersion

    /**
     * The app-rate prompt of the feeds: AppRatePresenter, its eligibility kept in [store]
     * (AppRateConfig), its answers reported as analytics events (AppRateEvents).
     */
    open fun appRateController(feedback: FeedbackCallbacks, store: PreferencesStore): AppRateController =
        AppRatePresenter(AppRateConfig(store), AppRateEvents())
}
