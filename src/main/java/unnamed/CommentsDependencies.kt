/*
 * Lists what the comments component must be given from outside: the app component and six facades,
 * each through its own getter.
 */
package unnamed

/** What the comments component needs from the app: the app component and the account's facades. */
interface CommentsDependencies {
    fun appComponent(): AppComponent
    fun preferencesFacade(): PreferencesFacade
    fun realmProvider(): RealmProvider
    fun authFacade(): AuthFacade
    fun profileFacade(): ProfileFacade
    fun tokenAccessFacade(): TokenAccessFacade
    fun requestFacade(): RequestFacade
}
