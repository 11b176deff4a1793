/*
 * Forwards every AppConfig member to the wrapped config and adds the router, fetched fresh on each
 * call.
 */
package unnamed

/** The app config the profile component is given: the app's one, and the profile tab's router. */
class ProfileAppConfig(private val appConfig: AppConfig, private val router: () -> Router) : AppConfig by appConfig {

    fun profileRouter(): Router = router()
}
