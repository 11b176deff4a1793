/*
 * Wraps ProfileModule.provideSnapshot in a Provider. Each get resolves the mapper and
 * request-facade providers and asks the module for a Snapshotable again.
 */
package unnamed

import javax.inject.Provider

/** The profile component's factory of the company data from the server (ProfileModule). */
object SnapshotProviders {

    @JvmStatic
    fun provide(module: ProfileModule, mapper: Provider<ProfileMapper>, requestFacade: Provider<RequestFacade>): Provider<Snapshotable> =
        Provider { module.provideSnapshot(mapper.get(), requestFacade.get()) }
}
