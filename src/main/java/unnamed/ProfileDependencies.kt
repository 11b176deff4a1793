/*
 * Everything the profile component's graph takes from outside, as plain getters.
 * ProfileComponentHolder implements it with an anonymous object whose members are mostly created
 * lazily and then reused.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import okhttp3.OkHttpClient

/**
 * What the profile component takes from the app: its settings and context, the account facades of
 * the auth component, the push service, and the HTTP client and Retrofit factories of the app
 * component.
 */
interface ProfileDependencies {
    fun getAppConfig(): AppConfig
    fun getContext(): Context

    /** The app's settings store (the notifications' read state and the screens' drafts). */
    fun getFileStorage(): SharedPreferences
    /**
     * In the holder, this is a facade over the same preferences that getFileStorage() returns,
     * using the network module's default region.
     */
    fun getPreferencesFacade(): PreferencesFacade
    fun getEventBus(): EventBus

    /** The signed-in user's account: the session and the profile. */
    fun getAuthFacade(): AccountFacade
    /**
     * In the holder, the authorization component's profile facade, the same one that
     * getAuthFacade() wraps.
     */
    fun getProfileFacade(): ProfileFacade
    fun getPushManager(): PushManager
    fun getImageLoader(): SessionTracker
    fun getAnalytics(): AnalyticsTracker
    fun getBottomNavigationController(): BottomNavigationController2

    /**
     * In the holder, built from the app component's composite handler; the converter factory is
     * built from the app component's router.
     */
    fun getCallAdapterFactory(): CallAdapterFactory
    fun getConverterFactory(): ConverterFactory
    fun getOkHttpClient(): OkHttpClient
    fun getRequestFacade(): RequestFacade
    fun getNetworkManager(): NetworkManager

    /** The profile screens' comment tabs' data (the user's comments, the answers' votes). */
    fun getSettingsFacade(): ProfileStore

    /** The unread notifications count (the component's notifications state). */
    fun getNotificationsFacade(): NotificationsFacade

    /** The placed weather widgets (the weather component's widget storage). */
    fun getWidgetDataInteractor(): WidgetStorageUseCase

    /** The placed news widgets (the weather component's news widgets interactor). */
    fun getNewsWidgetsFacade(): NewsWidgetsInteractor
}
