/*
 * Chooses between the signed-in profile and the log-in screen for the profile tab. The presenter
 * decides which to show and calls showUserDetails or showAuthScreen. The profile component injects
 * the tab router and analytics before Moxy makes the presenter. The presenter also receives the
 * auth facade from the authorization component. The profile itself is a child fragment, created by
 * class name with profile id 0. This fragment passes its router down to its children as a
 * NavigationProvider.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.UserDetailsParentFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.UserDetailsParentFragmentView
import unnamed.AnalyticsTracker
import unnamed.AuthorizationComponentHolder
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.Screens
import unnamed.getProfileComponent
import unnamed.login

/**
 * The user's own profile on the profile tab (profileScreen()): a signed-in user sees the profile
 * with their comments and the answers to them (the commentator screen of profile 0, with edit and
 * sign-out); a guest gets the log-in screen instead.
 */
class UserDetailsParentFragment : BaseFragment(), UserDetailsParentFragmentView, BackNavigable, NavigationProvider {

    lateinit var tabRouter: Router

    lateinit var analytics: AnalyticsTracker

    @InjectPresenter
    lateinit var presenter: UserDetailsParentFragmentPresenter

    @ProvidePresenter
    fun providePresenter() = UserDetailsParentFragmentPresenter(
        tabRouter,
        AuthorizationComponentHolder.getComponent(requireActivity())!!.authFacade()
    )

    override fun getLayoutRes(): Int = R.layout.fragment_user_details_parent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, where Moxy makes the presenter with the router.
        activity?.let { getProfileComponent(it)?.inject(this) }
        super.onCreate(savedInstanceState)
    }

    /** The child screens (the profile) navigate with the tab's router. */
    override fun getRouter(): Router = tabRouter

    override fun showUserDetails() {
        // Returns early when the container already holds a fragment, so a repeated call keeps the
        // existing profile instead of making a new one.
        if (childFragmentManager.findFragmentById(R.id.userDetailsContainer) != null) return
        // Created by name through the fragment factory rather than by calling a constructor.
        val profile = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, OWN_PROFILE)
        profile.arguments = Bundle().apply { putLong("extra profile_id", 0L) }
        // commitNow applies the transaction at once, so the findFragmentById check above already
        // sees it on the next call.
        childFragmentManager.beginTransaction().replace(R.id.userDetailsContainer, profile).commitNow()
    }

    /** A guest: the log-in screen takes this screen's place (back returns to the settings). */
    override fun showAuthScreen() {
        tabRouter.replaceScreen(Screens.login())
    }

    /**
     * Back is left to the presenter, which answers whether it handled it.
     */
    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    companion object {
        /** The commentator screen, which shows profile 0 as the user's own. */
        private const val OWN_PROFILE = "ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment"

        fun newInstance() = UserDetailsParentFragment()
    }
}
