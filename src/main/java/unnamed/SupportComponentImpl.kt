/*
 * Builds the support dependencies lazily and assigns them to fragment fields. Both screens share
 * one Retrofit SupportApi and one FormStorage. Interactors are created anew for each injection,
 * and the account facades are fetched from the authorization component on every call.
 */
package unnamed

import retrofit2.Retrofit
import ru.fenroria.news.lib.support.presentation.ui.SendNewsFragment
import ru.fenroria.news.lib.support.presentation.ui.SupportFragment

/**
 * The support component: the support API on the news host (the app's HTTP client and Retrofit
 * factories), the form drafts in the app's settings, and the auth component's account facades.
 */
class SupportComponentImpl(
    private val appComponent: AppComponent,
    private val account: ComponentInterface,
    private val preferencesFacade: PreferencesFacade
) : SupportComponent {

    /**
     * Built on the first injection only. Retrofit combines the news host with the app component's
     * client, converter factory and call-adapter factory, and later injections reuse the same
     * proxy.
     */
    private val api: SupportApi by lazy {
        Retrofit.Builder()
            .baseUrl(ApiHosts.news)
            .client(appComponent.provideNewsApi())
            .addConverterFactory(appComponent.provideRouter())
            .addCallAdapterFactory(appComponent.provideCompositeHandler())
            .build()
            .create(SupportApi::class.java)
    }
    /**
     * Shared by both screens, so they read and write drafts in the same SharedPreferences.
     */
    private val formStorage by lazy { FormStorage(appComponent.provideSharedPreferences()) }

    override fun injectSupportFragment(fragment: SupportFragment) {
        fragment.sendFeedbackInteractor = SendFeedbackInteractor(api)
        fragment.profileFacade = account.profileFacade()
        fragment.authFacade = account.authFacade()
        fragment.preferencesFacade = preferencesFacade
        fragment.formStorage = formStorage
    }

    /**
     * The send-news screen gets only its interactor, the profile facade and the form storage, with
     * no auth or preferences facade.
     */
    override fun injectSendNewsFragment(fragment: SendNewsFragment) {
        fragment.sendNewsInteractor = SendNewsInteractor(api)
        fragment.profileFacade = account.profileFacade()
        fragment.formStorage = formStorage
    }
}
