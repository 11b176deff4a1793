/*
 * Supplies the auth component's three inputs; AuthorizationComponentHolder builds one anonymous
 * implementation of it from the running app.
 */
package unnamed

/**
 * What the auth component takes from the app: the app component (HTTP client, Retrofit factories,
 * schedulers, network state, shared preferences), the settings facade and the Realm provider.
 */
interface AuthDependencies {
    fun appComponent(): AppComponent
    fun preferencesFacade(): PreferencesFacade
    fun realmProvider(): RealmProvider
}
