/*
 * Chooses the company data source per call: the stored copy when offline, otherwise the server
 * snapshot, which is stored on success and replaced by the stored copy on failure.
 */
package unnamed

import io.reactivex.Single

/**
 * The company data for the about screens: from the server when online (and then stored), else,
 * or when the server fails, what was stored last.
 */
class ProfileInteractor(
    private val cache: CompanyDataSource,
    private val remote: Snapshotable,
    private val networkManager: NetworkManager
) {

    fun getCompanyData(): Single<CompanyData> {
        val stored = Single.fromCallable { cache.loadCompanyData() }
        if (!networkManager.isOnline()) return stored
        // If the stored copy is empty, the server's error is raised again rather than an empty
        // result being returned.
        return remote.getSnapshot()
            .doOnSuccess { cache.saveCompanyData(it) }
            .onErrorResumeNext { error: Throwable ->
                stored.flatMap { if (it.isEmpty()) Single.error(error) else Single.just(it) }
            }
    }
}
