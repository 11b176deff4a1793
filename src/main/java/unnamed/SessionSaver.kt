/*
 * Stores a session token newly fetched by getSessionToken in the repository's auth storage.
 */
package unnamed

class SessionSaver(private val repository: AuthRepositoryImpl) : (SessionToken) -> Unit {
    override fun invoke(value: SessionToken) {
        repository.authStorage.storeSessionToken(value)
    }
}
