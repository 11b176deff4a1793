/*
 * Builds the comments graph lazily and injects the comment screens. Members that belong to the
 * whole app are forwarded to the app component, which is taken from the dependencies once, at
 * construction. The API service feeds a network repository. That repository, together with the
 * Realm store, the settings and the comment socket, makes up the main repository, and the
 * interactors over it are grouped into a facade. Shared objects are made once per component, on
 * first access; each screen injection makes fresh interactors.
 */
package unnamed

import retrofit2.Retrofit
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentComplainFragment
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment

/**
 * The comments component, written as Dagger would generate it: one instance of each comments object
 * per component, made on first use. The comments API is on the user API's host ([ApiHosts.news])
 * with the app's HTTP client, converter and call adapter.
 */
class DaggerCommentsComponent internal constructor(
    private val deps: CommentsDependencies
) : CommentsComponent, AppComponent by deps.appComponent() {

    /**
     * The HTTP client, the converter factory and the call adapter come from the app component's
     * provideNewsApi, provideRouter and provideCompositeHandler, as their types require. Lazy uses
     * Kotlin's synchronized mode by default, so each property is built at most once, even if
     * several threads reach it at the same time.
     */
    private val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiHosts.news)
            .client(provideNewsApi())
            .addConverterFactory(provideRouter())
            .addCallAdapterFactory(provideCompositeHandler())
            .build()
            .create(ApiService::class.java)
    }
    /**
     * The network repository receives the API service, the request and token facades from the
     * dependencies, and the settings.
     */
    private val commentsApi: CommentsApi by lazy {
        CommentsRepository(apiService, deps.requestFacade(), deps.tokenAccessFacade(), provideSettings())
    }
    /**
     * The store reads Realm through the provider supplied by the dependencies.
     */
    private val store: CommentsStore by lazy { RealmCommentStore(deps.realmProvider()) }
    /**
     * Every interactor below works on this one repository instance.
     */
    private val repository: CommentsRepository2 by lazy {
        CommentsRepositoryImpl(commentsApi, store, provideSettings(), provideCommentSocket(), deps.preferencesFacade())
    }
    /**
     * Kept in a field so that the facade and the complaint screen share this single instance.
     */
    private val commentsInteractor by lazy { CommentsInteractor(provideIoScheduler(), provideMainScheduler(), repository) }
    /**
     * These interactors are built once, together with the facade; only GetCommentsInteractor also
     * reads the store directly.
     */
    private val facade: CommentsRepository3 by lazy {
        CommentsFacade(
            GetCommentsInteractor(provideIoScheduler(), provideMainScheduler(), repository, store),
            GetUserCommentsInteractor(provideIoScheduler(), provideMainScheduler(), repository),
            VoteForCommentInteractor(provideIoScheduler(), provideMainScheduler(), repository),
            CommentStatusUseCase(provideIoScheduler(), provideMainScheduler(), repository),
            commentsInteractor
        )
    }

    override fun commentsRepository(): CommentsRepository3 = facade

    override fun repository(): CommentsRepository2 = repository

    override fun commentsStore(): CommentsStore = store

    /**
     * Each call builds new interactors for the answer screen, while the repository beneath them
     * stays the component's single instance.
     */
    override fun showAnswer(fragment: AnswerCommentFragment) {
        fragment.getCommentAnswerInteractor = CommentsWeatherInteractor(
            provideIoScheduler(), provideMainScheduler(), repository, deps.authFacade(), deps.profileFacade()
        )
        fragment.saveCommentAnswerInteractor = SaveCommentAnswerInteractor(provideIoScheduler(), provideMainScheduler(), repository)
        fragment.sendCommentAnswerInteractor = SendCommentAnswerInteractor(provideIoScheduler(), provideMainScheduler(), repository)
        fragment.authFacade = deps.authFacade()
        fragment.profileFacade = deps.profileFacade()
    }

    override fun showRules(fragment: CommentRulesFragment) {
        fragment.getCommentRulesInteractor = GetCommentRulesInteractor(provideIoScheduler(), provideMainScheduler(), repository)
    }

    /** The comment list: its paging logic over the facade, the account and the settings. */
    override fun showComments(fragment: CommentListFragment) {
        // The list's logic wraps the same facade that commentsRepository returns.
        fragment.commentsLogic = CommentsLogic(facade, deps.preferencesFacade())
        // The fragment's router field is filled from provideCacheProvider.
        fragment.router = provideCacheProvider()
        fragment.authFacade = deps.authFacade()
        fragment.profileFacade = deps.profileFacade()
        fragment.prefsFacade = deps.preferencesFacade()
    }

    override fun showComplain(fragment: CommentComplainFragment) {
        // The complaint reasons come from the CommentsInteractor that the facade also holds.
        fragment.commentComplainReasonsInteractor = commentsInteractor
        fragment.preferencesFacade = deps.preferencesFacade()
        fragment.authFacade = deps.authFacade()
    }
}
