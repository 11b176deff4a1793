/*
 * Shows a commentator's profile screen, where a Moxy presenter drives the view through
 * showLoading, showProfile, showError and showCount, and the fragment sets up the toolbar, tabs
 * and pull-to-refresh. providePresenter reads profileId, router and the injected facades, so
 * onAttach and onCreate must fill them before Moxy asks for the presenter. A profileId of 0 is
 * treated as the user's own profile: that case alone gets the "my profile" title, the options menu
 * and visible tabs. The view binding and the tabs controller exist only between onViewCreated and
 * onDestroyView. Callbacks from child comment lists go to the presenter, with the preferred news
 * link mode added where needed.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.CommentatorProfileFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment
import ru.fenroria.news.lib.profile.presentation.view.UserProfileFragmentView
import unnamed.AuthFacade
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.CommentActionListener
import unnamed.CommentActions
import unnamed.CommentatorProfileBinding
import unnamed.CommentsComponent
import unnamed.CommentsListener
import unnamed.ComponentFinder
import unnamed.EventBus
import unnamed.FragmentInjector
import unnamed.NavigationProvider
import unnamed.PreferencesFacade
import unnamed.Profile
import unnamed.ProfileFacade
import unnamed.ProfileInteractor
import unnamed.ResolveLinkInteractor
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ComponentLocator
import unnamed.router

class CommentatorProfileFragment : BaseFragment(), ToolbarHost,
        UserProfileFragmentView, BackNavigable,
        CommentsListener, CommentActionListener {

    /**
     * Stores the id under "extra profile_id", the key onCreate and setupTabs read back; passing 0
     * opens the own-profile mode.
     */
    companion object Factory {
        fun newInstance(profileId: Long): CommentatorProfileFragment {
            val fragment = CommentatorProfileFragment()
            fragment.arguments = bundleOf("extra profile_id" to profileId)
            return fragment
        }
    }

    /**
     * Stays null when neither the host activity nor the parent fragment is a NavigationProvider,
     * and the presenter is then built with a null router.
     */
    private var router: Router? = null
    /**
     * Filled in onCreate from the arguments; 0 selects the own-profile title, menu and tab layout.
     */
    private var profileId: Long = 0

    @Inject
    lateinit var profileFacade: ProfileFacade

    @Inject
    lateinit var interactor: ProfileInteractor

    @Inject
    lateinit var authFacade: AuthFacade

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    @Inject
    lateinit var resolveLinkInteractor: ResolveLinkInteractor

    @Inject
    lateinit var commentActions: CommentActions

    /**
     * Non-null only from onViewCreated until onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: CommentatorProfileBinding? = null
    private var tabsAdapter: ProfileTabsController? = null

    @InjectPresenter
    lateinit var presenter: CommentatorProfileFragmentPresenter

    /**
     * The comments repository comes from the application component by casting, so a null context,
     * an application that is not CoreApp or a component that is not a CommentsComponent makes this
     * throw.
     */
    @ProvidePresenter
    fun providePresenter() = CommentatorProfileFragmentPresenter(profileId, router, profileFacade,
            authFacade, resolveLinkInteractor, ((context?.applicationContext as CoreApp)
            .appComponent() as CommentsComponent).commentsRepository(), preferencesFacade)

    override fun onItemRemoved(position: Int) {
    }

    /**
     * A null link is ignored, so the presenter only ever receives a real link.
     */
    override fun onCommentAction(commentId: Long, link: String?) {
        link?.let {
            presenter.openCommentLink(commentId, it)
        }
    }

    /**
     * Opens the reply's news link in the mode chosen in preferences; a null link does nothing.
     */
    override fun onCommentReply(commentId: Long, link: String?) {
        link?.let { presenter.openNewsLink(commentId, it, preferencesFacade.newsLinkMode()) }
    }

    override fun onNewsLinkClicked(newsId: Long, commentId: Long, newsUrl: String, position: Int) {
        presenter.resolveCommentLink(commentId, newsId, newsUrl, preferencesFacade.newsLinkMode())
    }

    override fun onCommentsUpdated(commentId: Long, parentId: Long, expanded: Boolean) {
        // do nothing
    }

    override fun getLayoutRes() = R.layout.fragment_commentator_profile

    /**
     * The activity is checked first, so it wins over a parent fragment that also provides
     * navigation.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigationProvider) {
            router = context.router
        } else if (parentFragment != null && parentFragment is NavigationProvider) {
            router = (parentFragment as NavigationProvider).router
        }
    }

    /**
     * Injection and profileId must be in place before super.onCreate, because the presenter is
     * built from them; missing arguments leave profileId at 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { activity ->
            ComponentFinder.find<FragmentInjector>(activity)?.inject(this)
        }
        profileId = arguments?.getLong("extra profile_id") ?: 0L
        super.onCreate(savedInstanceState)
    }

    /**
     * Only the own profile inflates profile_menu, so the logout and edit items below can only be
     * chosen there.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (profileId == 0L) {
            inflater.inflate(R.menu.profile_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        tabsAdapter = null
    }

    /**
     * Each handled item returns the Boolean from the back navigation or presenter call; unknown
     * items fall through to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.logout -> presenter.closeIfAuthorized()
            R.id.edit -> presenter.openCommentsSection()
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Needs the view to exist, which holds because onViewCreated calls it; the up arrow routes
     * through onOptionsItemSelected to onBackPressed.
     */
    private fun setupToolbar() {
        setHasOptionsMenu(true)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = if (profileId == 0L) {
            getString(R.string.my_profile)
        } else {
            getString(R.string.profile_title)
        }

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupRefresh() {
        val binding = requireBinding()
        binding.refresh.setOnRefreshListener { refreshChildren() }
        binding.refresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> updateRefreshEnabled(binding, verticalOffset) })
    }

    /**
     * Children are found by position, index 0 as comments and index 1 as answers; a missing child
     * or one of another type becomes null and its steps are skipped. The visible answer ids are
     * captured before loadMore so the snapshot passed to deleteAnswers matches what was on screen,
     * and both lists are refreshed afterwards.
     */
    private fun refreshChildren() {
        val fragments = childFragmentManager.fragments
        val commentsFragment = fragments.getOrNull(0) as? UserCommentsFragment
        val answersFragment = fragments.getOrNull(1) as? UserAnswersFragment
        val answersSnapshot = answersFragment?.getVisibleAnswerIds().orEmpty()
        answersFragment?.loadMore()
        presenter.deleteAnswers(answersSnapshot)
        commentsFragment?.refreshComments()
        answersFragment?.refresh()
    }

    /**
     * While a refresh is running the enabled state is left alone, so collapsing the bar does not
     * cut it off; otherwise an offset of 0 enables pull-to-refresh and any other value, such as
     * -40, disables it.
     */
    private fun updateRefreshEnabled(binding: CommentatorProfileBinding, verticalOffset: Int) {
        // keep pull-to-refresh only while the app bar is fully expanded
        if (!binding.refresh.isRefreshing) {
            binding.refresh.isEnabled = verticalOffset == 0
        }
    }

    /**
     * For another user's profile the tab strip is hidden, yet the controller is still built so the
     * pager gets its pages; the id is read again from the arguments and matches profileId.
     */
    private fun setupTabs() {
        val binding = requireBinding()
        if (profileId != 0L) {
            binding.tabs.visibility = View.GONE
        }
        val tabsController = ProfileTabsController(requireContext(),
                childFragmentManager,
                binding.pager,
                binding.tabs,
                arguments?.getLong("extra profile_id") ?: 0L)
        tabsController.setup()
        tabsAdapter = tabsController
    }

    /**
     * Throws if called before onViewCreated or after onDestroyView.
     */
    private fun requireBinding(): CommentatorProfileBinding = binding!!

    /**
     * Does nothing when the tabs are not set up or the view has been destroyed.
     */
    override fun showCount(count: Int) {
        tabsAdapter?.setAnswersCount(count)
    }

    /**
     * The binding must be assigned first, because setupTabs and setupRefresh go through
     * requireBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CommentatorProfileBinding.bind(view)
        setupToolbar()
        setupTabs()
        setupRefresh()
    }

    /**
     * Stops the refresh spinner, replaces the content with an error state whose button asks the
     * presenter to reload, and logs the failure.
     */
    override fun showError(error: Throwable) {
        val binding = requireBinding()
        binding.refresh.isRefreshing = false
        binding.emptyStateView.visibility = View.VISIBLE
        binding.emptyStateView.setViewData(R.drawable.error_icon, R.string.profile_loading_error,
                R.string.load_again, object : EmptyStateView.ButtonClickListener {
            override fun onButtonClicked() {
                presenter.refresh()
            }
        })
        EventBus.logError(error, "Profile error", "failed showing a profile")
    }

    /**
     * The refresh spinner is stopped in both cases, and the empty state view is shown only as a
     * loading holder.
     */
    override fun showLoading(loading: Boolean) {
        val binding = requireBinding()
        binding.emptyStateView.visibility = if (loading) View.VISIBLE else View.GONE
        binding.emptyStateView.showLoading(loading)
        binding.refresh.isRefreshing = false
    }

    override fun onBackPressed() = presenter.goBack()

    /**
     * The last argument marks the own profile; once bound, the presenter starts observing comments
     * from the same repository that providePresenter uses.
     */
    override fun showProfile(userProfile: Profile) {
        ProfileBinder(requireBinding()).bind(requireContext(), userProfile, profileId == 0L)
        presenter.observeComments(((context?.applicationContext as CoreApp)
            .appComponent() as CommentsComponent).commentsRepository())
    }
}
