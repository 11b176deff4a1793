/*
 * Builds the authentication, user-profile and storage objects by hand. Each factory method takes
 * its dependencies as parameters and returns a concrete class behind an interface. The Retrofit
 * service feeds RemoteAuthProvider and UserProfileProviderImpl. Those feed the repositories along
 * with storage and the network manager, and the repositories feed the interactors and facades. The
 * only state is the PushManager given at construction, which the section and log-out interactors
 * share. Callers must build the lower layers first, because every method needs its inputs already
 * made.
 */
package unnamed

import android.content.SharedPreferences
import io.reactivex.Scheduler as Scheduler2
import okhttp3.OkHttpClient
import retrofit2.CallAdapter.Factory as CallAdapterFactory
import retrofit2.Converter.Factory as ConverterFactory
import retrofit2.Retrofit as RetrofitBuilder

/**
 * pushManager is the only dependency the module holds itself, so SectionInteractor and
 * PushAuthObserver get it without it being a method parameter.
 */
class DependencyModule(private val pushManager: PushManager) {

    fun createAuthApiService(
        callAdapterFactory: CallAdapterFactory,
        converterFactory: ConverterFactory,
        okHttpClient: OkHttpClient
    ): AuthApiService {
        // Each call builds a new Retrofit instance aimed at ApiHosts.news, so repeated calls give
        // separate service objects. The call adapter factory decides which return types
        // AuthApiService methods may use.
        return RetrofitBuilder.Builder()
            .addCallAdapterFactory(callAdapterFactory)
            .baseUrl(ApiHosts.news)
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(AuthApiService::class.java)
    }

    fun provideAuthFacade(
        authRepository: AuthRepository,
        logOutInteractor: PushAuthObserver
    ): AuthFacade {
        return AuthFacadeImpl(authRepository, logOutInteractor)
    }

    fun provideAuthProvider(
        authApiService: AuthApiService,
        requestFacade: RequestFacade
    ): AuthProvider {
        return RemoteAuthProvider(authApiService, requestFacade)
    }

    /**
     * Both scheduler parameters share one type, so passing them in swapped order would still
     * compile. Keep jobScheduler first, as the constructors take it.
     */
    fun provideAccountInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        authRepository: AuthRepository
    ): AccountInteractor {
        return AccountInteractor(jobScheduler, uiScheduler, authRepository)
    }

    fun provideUserProfileInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        userRepository: UserRepositoryContract
    ): UserProfileInteractor {
        return UserProfileInteractor(jobScheduler, uiScheduler, userRepository)
    }

    fun provideClearSessionInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        authRepository: AuthRepository
    ): ClearSessionInteractor {
        return ClearSessionInteractor(jobScheduler, uiScheduler, authRepository)
    }

    fun provideDataStore(realmWrapper: RealmProvider): WeatherStorageDatabase {
        return RealmStorage(realmWrapper)
    }

    fun provideTokenInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        authRepository: AuthRepository
    ): TokenInteractor {
        return TokenInteractor(jobScheduler, uiScheduler, authRepository)
    }

    /**
     * Despite the method name, this returns a UserSessionManager, which also needs the token
     * facade and preferences.
     */
    fun provideGetUserProfileInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        tokenAccessFacade: TokenAccessFacade,
        userRepository: UserRepositoryContract,
        preferencesFacade: PreferencesFacade
    ): UserSessionManager {
        return UserSessionManager(
            jobScheduler, uiScheduler, tokenAccessFacade, userRepository, preferencesFacade
        )
    }

    fun provideSectionInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        repository: AuthRepository
    ): SectionInteractor {
        return SectionInteractor(jobScheduler, uiScheduler, repository, pushManager)
    }

    /**
     * provideAuthFacade takes this PushAuthObserver as its logOutInteractor argument, so build
     * this first.
     */
    fun provideLogOutInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        repository: AuthRepository
    ): PushAuthObserver {
        return PushAuthObserver(jobScheduler, uiScheduler, repository, pushManager)
    }

    /**
     * The constructor takes the update interactor before the clear one, the reverse of this
     * method's parameter order.
     */
    fun provideUserProfileBundle(
        getUserProfileInteractor: UserSessionManager,
        clearUserProfileInteractor: UserProfileInteractor,
        updateUserProfileInteractor: UserUpdateInteractor
    ): ProfileFacade {
        return ProfileFacadeImpl(
            getUserProfileInteractor, updateUserProfileInteractor, clearUserProfileInteractor
        )
    }

    /**
     * Each call creates a new RealmProviderImpl. Callers that need one shared provider must keep
     * the result and reuse it.
     */
    fun provideRealmWrapper(): RealmProvider {
        return RealmProviderImpl()
    }

    fun provideSyncInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        repository: AuthRepository
    ): SyncInteractor {
        return SyncInteractor(jobScheduler, uiScheduler, repository)
    }

    fun provideLocalCache(): LocalCache {
        return LocalCache()
    }

    /**
     * The method is named for push, but it returns a PhoneNumberChecker built on the auth
     * repository.
     */
    fun providePushInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        authRepository: AuthRepository
    ): PhoneNumberChecker {
        return PhoneNumberChecker(jobScheduler, uiScheduler, authRepository)
    }

    fun provideSessionInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        authRepository: AuthRepository
    ): SessionInteractor {
        return SessionInteractor(jobScheduler, uiScheduler, authRepository)
    }

    fun provideTokenAccessFacade(authRepository: AuthRepository): TokenAccessFacade {
        return TokenAccessFacadeImpl(authRepository)
    }

    /**
     * Every auth-based interactor in this module takes the repository made here.
     */
    fun provideAuthRepository(
        networkManager: NetworkManager,
        authStorage: AuthStorage,
        authProvider: AuthProvider
    ): AuthRepository {
        return AuthRepositoryImpl(networkManager, authStorage, authProvider)
    }

    fun provideAuthStorage(sharedPrefs: SharedPreferences): AuthStorage {
        return AuthStorageImpl(sharedPrefs)
    }

    fun provideUserUpdateInteractor(
        jobScheduler: Scheduler2,
        uiScheduler: Scheduler2,
        userRepository: UserRepositoryContract,
        preferencesFacade: PreferencesFacade
    ): UserUpdateInteractor {
        return UserUpdateInteractor(jobScheduler, uiScheduler, userRepository, preferencesFacade)
    }

    /**
     * The profile provider needs the token facade, so provideTokenAccessFacade must run first.
     */
    fun provideUserProfileProvider(
        apiService: AuthApiService,
        requestFacade: RequestFacade,
        tokenAccessFacade: TokenAccessFacade
    ): UserProvider {
        return UserProfileProviderImpl(apiService, requestFacade, tokenAccessFacade)
    }

    fun provideUserRepository(
        userProfileProvider: UserProvider,
        userStorage: UserStorage,
        networkManager: NetworkManager
    ): UserRepositoryContract {
        return UserRepository(userProfileProvider, userStorage, networkManager)
    }

    fun provideUserStorage(
        realmWrapper: RealmProvider,
        sharedPrefs: SharedPreferences
    ): UserStorage {
        return UserProfileRepository(realmWrapper, sharedPrefs)
    }
}
