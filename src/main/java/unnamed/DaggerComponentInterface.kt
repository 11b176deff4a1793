/*
 * Builds the auth graph lazily and injects the account screens. The API service, the request
 * facade and the storage feed the auth repository. The token access, the logout handling and the
 * auth facade sit on top of that repository. The profile side follows the same pattern with its
 * own storage, provider and repository, and bundles three interactors into the profile facade.
 * Shared objects are made once per component, on first access, and each screen injection makes new
 * interactors over them. The component can only be built through builder(), which requires both
 * the dependencies and the module.
 */
package unnamed

import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment
import ru.fenroria.news.lib.authorization.presentation.ui.ChangePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.PhoneConfirmationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RegistrationFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RestorePasswordFragment
import ru.fenroria.news.lib.authorization.presentation.ui.RulesFragment

/**
 * The auth component, written as Dagger would generate it: one instance of each account object
 * per component, made on first use from [DependencyModule]'s providers and the app's
 * [AuthDependencies]; the app component's members are the app's own.
 */
class DaggerComponentInterface private constructor(
    private val deps: AuthDependencies,
    private val module: DependencyModule
) : ComponentInterface, AppComponent by deps.appComponent() {

    /**
     * Uses the app component's call adapter, converter factory and HTTP client, in the order that
     * createAuthApiService takes them.
     */
    private val authApiService by lazy {
        module.createAuthApiService(provideCompositeHandler(), provideRouter(), provideNewsApi())
    }
    /**
     * A single RequestFacade serves both the auth provider and the user-profile provider, and it
     * is also exposed to other components.
     */
    private val requestFacade by lazy { RequestFacade() }
    /**
     * Auth data is kept in the app's shared preferences.
     */
    private val authStorage by lazy { module.provideAuthStorage(provideSharedPreferences()) }
    private val authProvider by lazy { module.provideAuthProvider(authApiService, requestFacade) }
    /**
     * Logging in, registering, confirming and changing passwords all go through this one
     * repository.
     */
    private val authRepository by lazy { module.provideAuthRepository(provideSettings(), authStorage, authProvider) }
    private val tokenAccessFacade by lazy { module.provideTokenAccessFacade(authRepository) }
    /**
     * Supplied by provideLogOutInteractor, and passed to the auth facade together with the
     * repository.
     */
    private val pushAuthObserver by lazy { module.provideLogOutInteractor(provideIoScheduler(), provideMainScheduler(), authRepository) }
    private val authFacade by lazy { module.provideAuthFacade(authRepository, pushAuthObserver) }
    /**
     * User data is stored both in Realm and in the shared preferences.
     */
    private val userStorage by lazy { module.provideUserStorage(deps.realmProvider(), provideSharedPreferences()) }
    /**
     * Profile requests use the same API service and request facade as auth, plus the token access
     * facade.
     */
    private val userProvider by lazy { module.provideUserProfileProvider(authApiService, requestFacade, tokenAccessFacade) }
    private val userRepository by lazy { module.provideUserRepository(userProvider, userStorage, provideSettings()) }
    /**
     * The three interactors are made once here and bundled together. The one that fetches the
     * profile and the one that updates it also read the preferences facade.
     */
    private val profileFacade by lazy {
        module.provideUserProfileBundle(
            module.provideGetUserProfileInteractor(provideIoScheduler(), provideMainScheduler(), tokenAccessFacade, userRepository, deps.preferencesFacade()),
            module.provideUserProfileInteractor(provideIoScheduler(), provideMainScheduler(), userRepository),
            module.provideUserUpdateInteractor(provideIoScheduler(), provideMainScheduler(), userRepository, deps.preferencesFacade())
        )
    }
    /**
     * One validator instance is handed to both the registration screen and the restore screen.
     */
    private val validator by lazy { CredentialsValidator() }

    /**
     * These accessors return the component's single instances, creating them on the first call.
     */
    override fun authFacade(): AuthFacade = authFacade

    override fun profileFacade(): ProfileFacade = profileFacade

    override fun tokenAccessFacade(): TokenAccessFacade = tokenAccessFacade

    override fun authRepository(): AuthRepository = authRepository

    override fun requestFacade(): RequestFacade = requestFacade

    /**
     * Each show call builds new interactors over the shared repository, so calling it twice gives
     * the fragment fresh ones.
     */
    override fun showAuth(authFragment: AuthFragment) {
        authFragment.logInInteractor = LogInInteractor(provideIoScheduler(), provideMainScheduler(), authRepository)
    }

    override fun showRegistration(registrationFragment: RegistrationFragment) {
        registrationFragment.registerInteractor = RegisterUseCase(provideIoScheduler(), provideMainScheduler(), authRepository)
        registrationFragment.validator = validator
        // The resend-code interactor comes from providePushInteractor in the module.
        registrationFragment.resendCodeInteractor = module.providePushInteractor(provideIoScheduler(), provideMainScheduler(), authRepository)
    }

    override fun showPhoneConfirmation(phoneConfirmationFragment: PhoneConfirmationFragment) {
        phoneConfirmationFragment.confirmInteractor = ConfirmInteractor(provideIoScheduler(), provideMainScheduler(), authRepository)
    }

    override fun showRestorePassword(restorePasswordFragment: RestorePasswordFragment) {
        restorePasswordFragment.restorePasswordInteractor = RestorePasswordInteractor(provideIoScheduler(), provideMainScheduler(), authRepository)
        restorePasswordFragment.validator = validator
    }

    override fun showChangePassword(changePasswordFragment: ChangePasswordFragment) {
        changePasswordFragment.changePasswordInteractor = ChangePasswordInteractor(provideIoScheduler(), provideMainScheduler(), authRepository)
    }

    override fun showRules(rulesFragment: RulesFragment) {
        rulesFragment.getRulesInteractor = GetRulesInteractor(provideIoScheduler(), provideMainScheduler(), authRepository)
    }

    /**
     * Collects the two inputs. Each setter returns the builder so calls can chain, and a later
     * call replaces an earlier value.
     */
    class Builder internal constructor() {
        private var authDependencies: AuthDependencies? = null
        private var dependencyModule: DependencyModule? = null

        fun authDependencies(authDependencies: AuthDependencies): Builder = apply { this.authDependencies = authDependencies }

        fun dependencyModule(dependencyModule: DependencyModule): Builder = apply { this.dependencyModule = dependencyModule }

        /**
         * If either input is missing, checkNotNull throws an IllegalStateException with the
         * message shown, before any object in the graph is made.
         */
        fun build(): ComponentInterface = DaggerComponentInterface(
            checkNotNull(authDependencies) { "AuthDependencies must be set" },
            checkNotNull(dependencyModule) { "DependencyModule must be set" }
        )
    }

    companion object {
        /**
         * The only way to get a Builder from outside the module, since the Builder's constructor
         * is internal.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
