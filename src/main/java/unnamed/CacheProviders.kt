/*
 * Adapts ProfileModule's company data source to a Provider.
 */
package unnamed

import javax.inject.Provider

/** The profile component's factory of the stored company data (ProfileModule). */
object CacheProviders {

    /**
     * The RealmProvider is fetched from its own Provider at each get() and not at wiring time.
     */
    @JvmStatic
    fun provide(module: ProfileModule, realm: Provider<RealmProvider>): Provider<CompanyDataSource> =
        Provider { module.provideCompanyDataSource(realm.get()) }
}
