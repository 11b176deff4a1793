/*
 * Shows the comments written by one profile in a paged list, as a tab inside a parent fragment.
 * The profile id is read from the fragment arguments in onCreate and passed to the Moxy presenter
 * in onViewCreated. The presenter then pushes pages back through replaceComments and
 * addCommentsToBottom. Comment taps go to the parent's ParentCallback together with the current
 * user id. The adapter's second callback asks the presenter for the next page, and refreshComments
 * lets the owner reload the list.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.UserCommentsFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.UserCommentsFragmentView
import unnamed.AppConfig
import unnamed.Availability
import unnamed.AuthFacade
import unnamed.BaseFragment
import unnamed.UserCommentsAdapter as CommentsAdapter
import unnamed.injectUserComments
import unnamed.postViewAction
import unnamed.CommentsComponent
import unnamed.ComponentResolver
import unnamed.ParentCallback
import unnamed.PreferencesFacade
import unnamed.ProfileFacade
import unnamed.UserCommentsBinding
import unnamed.UserCommentsLoader

class UserCommentsFragment : BaseFragment(), Availability, UserCommentsFragmentView {

    @Inject lateinit var profileFacade: ProfileFacade
    @Inject lateinit var userCommentsLoader: UserCommentsLoader
    @Inject lateinit var commentsFactory: AuthFacade
    @Inject lateinit var preferencesFacade: PreferencesFacade
    @Inject lateinit var appConfig: AppConfig
    private lateinit var userCommentsAdapter: CommentsAdapter
    private var binding: UserCommentsBinding? = null
    /**
     * Set in onAttach only if the parent fragment implements ParentCallback. Otherwise it stays
     * null and comment taps do nothing.
     */
    private var parentCallback: ParentCallback? = null
    private var profileId: Long = 0

    @InjectPresenter lateinit var presenter: UserCommentsFragmentPresenter

    private fun initAdapter() {
        // Built once per fragment instance, so later views only reattach it.
        if (!::userCommentsAdapter.isInitialized) {
            userCommentsAdapter = CommentsAdapter(
                { messageId: Long, postId: Long, newsUrl: String ->
                    parentCallback?.handleCommentAction(messageId, postId, newsUrl, preferencesFacade.currentUserId())
                },
                {
                    // The next-page request goes through postViewAction rather than calling the
                    // presenter directly.
                    postViewAction { presenter.loadNextPage() }
                }
            )
        }
        // Reattached on each view creation because the RecyclerView is new. Setting itemAnimator
        // to null disables change animations.
        binding!!.commentsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding!!.commentsList.itemAnimator = null
        binding!!.commentsList.adapter = userCommentsAdapter
    }

    @ProvidePresenter
    fun createPresenter(): UserCommentsFragmentPresenter {
        // This assumes the application is CoreApp and its app component implements
        // CommentsComponent. Otherwise the cast throws.
        val comments = ((requireContext().applicationContext as CoreApp).appComponent() as CommentsComponent).commentsRepository()
        // Only the repository comes from the app component, while the other two arguments are
        // injected, so this must run after the injection in onCreate.
        return UserCommentsFragmentPresenter(profileFacade, userCommentsLoader, comments)
    }

    override fun replaceComments(comments: List<Any?>) {
        // Replaces the whole list, as on a first load or a reload.
        userCommentsAdapter.replaceItems(comments)
    }

    override fun addCommentsToBottom(comments: List<Any?>) {
        // Appends a further page below the items already shown.
        userCommentsAdapter.addItems(comments)
    }

    override fun showBottomLoading(isShow: Boolean) {
    }

    override fun isAvailable(): Boolean {
        // Returns true unconditionally, without asking the presenter.
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_tab_comment_profile
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((parentFragment as? ParentCallback).also { parentCallback = it })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and reading the profile id both happen before super.onCreate, so they are
        // ready if the presenter is created there.
        activity?.let { ComponentResolver.resolve(it) }?.injectUserComments(this)
        // If the arguments or the key are missing, the profile id is 0.
        profileId = arguments?.getLong("extra profile_id") ?: 0L
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UserCommentsBinding.bind(view)
        initAdapter()
        // Loading starts only after the adapter is attached, so delivered pages have somewhere to
        // go.
        presenter.loadUserComments(profileId)
    }

    fun refreshComments() {
        // Public entry point that lets the owner reload the comments through the presenter.
        presenter.reloadComments()
    }

    companion object

}
