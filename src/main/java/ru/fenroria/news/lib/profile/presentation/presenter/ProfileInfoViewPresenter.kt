/*
 * Drives a profile widget that shows either the user's profile or a guest state, together with a
 * count of answer comments. The comment-count stream is subscribed once, when the presenter is
 * built, and each value is cached in commentsCount. refresh reads the cached profile and the
 * loading and restricted flags to decide what to show at once. Unless a load is already in flight,
 * it then calls loadProfile, whose success and error handlers clear loading, store the outcome and
 * switch the view. tryNavigate opens the profile screen only when no load is running.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.authorization.domain.exception.AuthorizationRequiredException
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.ProfileInfoWidgetView
import unnamed.CommentsRepository3
import unnamed.Profile
import unnamed.ProfileFacade
import unnamed.Router
import io.reactivex.disposables.Disposable
import unnamed.profileScreen

@InjectViewState
class ProfileInfoViewPresenter(
        private val router: Router,
        private val profileFacade: ProfileFacade,
        private val commentsFacade: CommentsRepository3)
    : BasePresenter<ProfileInfoWidgetView>() {

    /**
     * Result of the last successful load; refresh redraws it immediately before reloading.
     */
    private var profile: Profile? = null
    /**
     * Set by refresh before a load starts and cleared by both loadProfile handlers; it blocks
     * overlapping loads and navigation.
     */
    private var loading: Boolean = false
    /**
     * True after a restricted profile or after any load error, which makes refresh show the guest
     * view for a cached profile.
     */
    private var restricted: Boolean = false
    private var commentsCount: Int = 0

    private var commentsSubscription: Disposable? = null
    private var countSubscription: Disposable? = null

    init {
        commentsSubscription?.dispose()
        // Subscribed in the constructor, so counts reach the view for the presenter's whole life;
        // the subscription is registered through addToComposite.
        commentsSubscription = commentsFacade.observeCount()
                .subscribe({
                    "count2  $it"
                    commentsCount = it
                    viewState.showAnswerComments(it)
                }, {
                    "it ${it.message}"
                })
        commentsSubscription?.let { addToComposite(it) }
    }

    private fun subscribeComments() {
        countSubscription?.dispose()
        val ml = commentsFacade
                .observeCount()
                .subscribe({}, {})
        countSubscription = ml
        addToComposite(ml)
    }

    private fun loadProfile() {
        // Replays the last known count before the profile request, so the widget keeps a value
        // while loading.
        viewState.showAnswerComments(commentsCount)
        val ml = profileFacade.getProfile(false)
                .subscribe({ f ->
                    loading = false
                    viewState.showLoading(false)
                    profile = f
                    // A restricted profile is still cached but shown as a guest, and restricted
                    // records that for later refreshes.
                    if (f.isRestricted) {
                        viewState.showGuest()
                    } else {
                        viewState.showUserProfile(f)
                    }
                    restricted = f.isRestricted
                }, { e ->
                    // an expired session triggers a background refresh of the user state
                    if (e is AuthorizationRequiredException) {
                        val ml = profileFacade.getUser()
                                .subscribe({}, {})
                        addToComposite(ml)
                    }
                    loading = false
                    // Every error leaves the widget in guest mode with restricted set, so the next
                    // refresh takes the guest branch and retries.
                    restricted = true
                    viewState.showLoading(false)
                    viewState.showGuest()
                })
        addToComposite(ml)

        // Each load replaces the previous count subscription, disposing it first.
        subscribeComments();
    }

    fun refresh() {
        profile.let {
            // For example, the first call with no profile starts a load and shows the spinner; a
            // second call during that load only shows the spinner again.
            if (it == null && !loading) {
                loading = true
                loadProfile()
                viewState.showLoading(true)
            } else if (loading) {
                viewState.showLoading(true)
            } else if (it != null && !restricted) {
                viewState.showLoading(false)
                viewState.showUserProfile(it)
                loadProfile()
            } else {
                viewState.showLoading(false)
                viewState.showGuest()
                loadProfile()
            }
        }
    }

    fun tryNavigate(): Boolean {
        var result = false
        // Returns true only when navigation happened.
        if (!loading) {

            router.navigate(profileScreen())
            result = true

        }
        return result
    }

}
