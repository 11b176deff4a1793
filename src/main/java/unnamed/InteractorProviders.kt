/*
 * Wraps ProfileModule's interactor factory in a Provider for the profile component.
 */
package unnamed

import javax.inject.Provider

/** The profile component's factory of the company data interactor (ProfileModule). */
object InteractorProviders {

    /**
     * Each get() fetches all four dependencies anew and calls provideInteractor again; nothing is
     * cached here, so any sharing is up to the module.
     */
    @JvmStatic
    fun provide(
        module: ProfileModule,
        cache: Provider<CompanyDataSource>,
        remote: Provider<Snapshotable>,
        networkManager: Provider<NetworkManager>,
        preferences: Provider<PreferencesFacade>
    ): Provider<ProfileInteractor> = Provider { module.provideInteractor(cache.get(), remote.get(), networkManager.get(), preferences.get()) }
}
