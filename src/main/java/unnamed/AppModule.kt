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

    fun databaseVersion(): Long = databaseVersion

    /**
     * The app-rate prompt. This build has no store to rate the app in, so the prompt stays
     * hidden; the app's rate presenter takes this place when it joins.
     */
    open fun appRateController(feedback: FeedbackCallbacks, store: PreferencesStore): AppRateController =
        HiddenAppRateController(store)
}
