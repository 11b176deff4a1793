/*
 * A static entry point that only forwards to ProfileModule.provideRouter, callable from Java
 * without INSTANCE.
 */
package unnamed

/** The profile component's factory of the profile tab's router (ProfileModule). */
object NavigationProviders {

    @JvmStatic
    fun provide(module: ProfileModule, appConfig: AppConfig): Router = module.provideRouter(appConfig)
}
