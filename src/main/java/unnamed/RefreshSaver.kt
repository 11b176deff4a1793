/*
 * Stores each session token that refreshToken fetches in the repository's auth storage.
 */
package unnamed

class RefreshSaver(private val repository: AuthRepositoryImpl) : (SessionToken) -> Unit {
    override fun invoke(value: SessionToken) {
        repository.authStorage.storeSessionToken(value)
    }
}
