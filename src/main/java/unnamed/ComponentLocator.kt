/*
 * Keeps one comments component per application and builds it on first request. The build gathers
 * the app component, the auth component's four facades, the app's preferences and a Realm provider
 * into CommentsDependencies. If any of these is missing, no component is made and the next request
 * tries again. Each build also stores the application for the router's toast messages.
 */
package unnamed

import android.app.Activity
import android.app.Application
import ru.fenroria.news.lib.core.CoreApp

/**
 * Finds the feature components for a screen. It keeps the app's one comments component, built once
 * per application from the app component, the auth component's facades, the app's settings and
 * the Realm provider. Other modules add their look-ups as extension functions in files of their own.
 */
object ComponentLocator {

    /**
     * Both fields are read and written only inside synchronized(this), so a component and its
     * owner always change together.
     */
    @Volatile
    private var comments: CommentsComponent? = null

    @Volatile
    private var owner: Application? = null

    /** The comments component of [activity]'s application (null before the app component exists). */
    fun componentFor(activity: Activity): CommentsComponent? = commentsComponent(activity.application)

    fun commentsComponent(application: Application): CommentsComponent? = synchronized(this) {
        // Rebuilds when asked for another application or when the last build gave null; otherwise
        // the same component is returned.
        if (owner !== application || comments == null) {
            comments = createComments(application)
            // Set even when the build returned null.
            routerMessageContext = application
            owner = application
        }
        comments
    }

    /** Forgets the components (a test starts a new app). */
    fun reset() = synchronized(this) {
        // After a reset, the next look-up builds a new component.
        comments = null
        owner = null
    }

    private fun createComments(application: Application): CommentsComponent? {
        // Each of the three checks returns null instead of throwing, for example before the auth
        // component has been created.
        val app = application as? CoreApp ?: return null
        val appComponent = app.appComponent as? AppComponent ?: return null
        val auth = AuthorizationComponentHolder.getComponent(application) ?: return null
        val dependencies = object : CommentsDependencies {
            // Made on first use, then shared by every call to realmProvider() on these
            // dependencies.
            private val realmProvider by lazy { RealmProviderImpl() }

            override fun appComponent(): AppComponent = appComponent
            override fun preferencesFacade(): PreferencesFacade = app.preferences
            override fun realmProvider(): RealmProvider = realmProvider
            override fun authFacade(): AuthFacade = auth.authFacade()
            override fun profileFacade(): ProfileFacade = auth.profileFacade()
            override fun tokenAccessFacade(): TokenAccessFacade = auth.tokenAccessFacade()
            override fun requestFacade(): RequestFacade = auth.requestFacade()
        }
        return CommentsComponent.create(dependencies)
    }
}
