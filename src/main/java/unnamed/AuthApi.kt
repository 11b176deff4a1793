/*
 * Lists the account facades and repositories the auth component exposes to other modules.
 */
package unnamed

/**
 * What the auth component gives the other modules: the account facades and repositories.
 */
interface AuthApi {
    fun authFacade(): AuthFacade
    fun profileFacade(): ProfileFacade
    fun tokenAccessFacade(): TokenAccessFacade
    fun authRepository(): AuthRepository
    fun requestFacade(): RequestFacade
}
