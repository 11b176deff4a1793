/*
 * Forwards to the module, passing the router through unchanged.
 */
package unnamed

/** The profile component's factory of the notifications state (ProfileModule). */
object ObservableStateProviders {

    @JvmStatic
    fun provide(module: ProfileModule, router: AppRouter): ObservableState = module.provideObservableState(router)
}
