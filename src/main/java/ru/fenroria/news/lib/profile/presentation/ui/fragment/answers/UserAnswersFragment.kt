/*
 * Shows a user's answers in a RecyclerView driven by a Moxy presenter, which loads the answers,
 * receives the ids of answers currently on screen and handles votes. Dependencies are injected in
 * onCreate and the router is looked up in onAttach. createPresenter reads both, so they must be in
 * place before the presenter is built. Scroll events, and layout passes throttled to one per 100
 * ms, compute the visible answer ids and pass them to presenter.queueDelete. Reply and action
 * events go to the parent fragment, while votes go to the presenter, and updateAnswer changes the
 * affected item's counts in the adapter.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment.answers

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.comments.data.response.AnswersObject
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.profile.R
import unnamed.AnalyticsTracker
import unnamed.AnswersAdapter
import unnamed.AuthFacade
import unnamed.BaseFragment
import unnamed.CommentsComponent
import unnamed.AnswersVoteLogic as CommentsLogic
import unnamed.UserAnswersFacade
import unnamed.FragmentAnswersBinding
import unnamed.NavigationProvider
import unnamed.ParentListener
import unnamed.PreferencesFacade
import unnamed.ProfileComponentFinder
import unnamed.ProfileFacade
import unnamed.ProfileStore
import unnamed.Router

class UserAnswersFragment : BaseFragment(), UserAnswersView, ParentListener {

    override fun getLayoutRes(): Int = R.layout.fragment_tab_comment_profile

    lateinit var profileRouter: ProfileFacade
    lateinit var profileStore: ProfileStore
    lateinit var authFacade: AuthFacade
    lateinit var preferencesFacade: PreferencesFacade
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var preferences: PreferencesFacade
    lateinit var commentsLogic: CommentsLogic
    private var binding: FragmentAnswersBinding? = null

    @InjectPresenter
    lateinit var presenter: UserAnswersPresenter

    /**
     * Reads router and the lateinit fields, so it throws if injection has not run. The comments
     * facade comes from the application context cast to CoreApp, whose component is cast to
     * CommentsComponent, and either cast throws if the types differ.
     */
    @ProvidePresenter
    fun createPresenter(): UserAnswersPresenter = UserAnswersPresenter(
        router = router,
        authFacade = authFacade,
        commentsFacade = UserAnswersFacade(((activity?.applicationContext as CoreApp).appComponent() as CommentsComponent).commentsRepository(), preferencesFacade),
        preferencesFacade = preferencesFacade,
        commentsLogic = commentsLogic
    )

    private lateinit var answersAdapter: AnswersAdapter
    /**
     * Stays null when no ancestor fragment is a NavigationProvider.
     */
    private var router: Router? = null

    fun loadMore() {
        presenter.clearPendingDeletes()
    }

    fun refresh() {
        presenter.deleteCurrentAnswers()
    }

    override fun showAnswers(data: List<Any?>) {
        answersAdapter.setItems(data)
    }

    override fun showLoading(show: Boolean) {
        answersAdapter.setLoading(show)
    }

    /**
     * binding must be assigned before setupRecycler, whose requireBinding uses !! on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAnswersBinding.bind(view)
        presenter.loadAnswers()
        setupRecycler()
    }

    private fun setupRecycler() {

        // Passing this as parentListener routes the adapter's reply, action and vote events back
        // to this fragment's overrides.
        answersAdapter = AnswersAdapter(
            actionCallback = {},
            parentListener = this
        )
        requireBinding().b.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = answersAdapter
        }

        requireBinding().b.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isResumed) {
                    val visibleAnswersIds = getVisibleAnswerIds()
                    presenter.queueDelete(visibleAnswersIds)
                }
            }
        })

        // Layout passes are throttled to at most one check every 100 ms.
        var lastCallTime = System.nanoTime()
        // Catches changes in visible items that come without scrolling, such as new data or the
        // relayout posted from onResume. The binding check guards calls after onDestroyView. For
        // example, with the last accepted call at t, a pass at t+60 ms is dropped and one at t+120
        // ms runs and becomes the new t.
        requireBinding().b.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding != null && isResumed) {
                val now = System.nanoTime()
                if (now - lastCallTime < TimeUnit.MILLISECONDS.toNanos(100)) {
                    return@addOnGlobalLayoutListener
                }
                lastCallTime = now
                val visibleAnswersIds = getVisibleAnswerIds()
                presenter.queueDelete(visibleAnswersIds)
            }
        }
    }

    fun getVisibleAnswerIds(): List<Long> {
        val binding = binding ?: return emptyList()
        if (!::answersAdapter.isInitialized) return emptyList()
        val lm = binding.b.layoutManager as? LinearLayoutManager ?: return emptyList()
        val firstVisibleItem = lm.findFirstVisibleItemPosition()
        val lastVisibleItem = lm.findLastVisibleItemPosition()
        if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) { return emptyList() }

        // Screen height in pixels from the system display metrics, not this view's height.
        val height = Resources.getSystem().displayMetrics.heightPixels - 180

        // Position 0 is skipped. A position whose view is not found keeps an empty Rect with top
        // 0, so the filter below drops it. An item counts only when its on-screen top is between 1
        // and height minus 1.
        val positionRect = IntRange(firstVisibleItem, lastVisibleItem)
            .filter { it > 0 }
            .map {
                val vh = lm.findViewByPosition(it)
                val visRect = Rect().apply {
                    vh?.getGlobalVisibleRect(this)
                }
                it to visRect
            }
            .filter { it.second.top in 1..<height }

        if (positionRect.isEmpty()) return listOf()

        // The slice spans the first through the last kept position, including any positions
        // between them. With kept positions 2 and 4, for example, subList(2, 5) yields items 2, 3
        // and 4. Ids that are null or not positive are dropped.
        return answersAdapter.items
            .subList(
                fromIndex = positionRect.first().first,
                toIndex = positionRect.last().first + 1
            )
            .filterIsInstance<AnswersObject>()
            .map { it.id ?: 0L }
            .filter { it > 0L }
    }

    override fun onPageSelected(position: Int) {}

    /**
     * The relayout is posted so that it runs after resuming finishes. That way isResumed holds
     * when the layout listener fires, and the ids on screen are reported again.
     */
    override fun onResume() {
        super.onResume()
        presenter.retryPendingVote()
        binding?.b?.post { requestRelayout() }
    }

    private fun requestRelayout() {
        binding?.b?.requestLayout()
    }

    private var parentListener: ParentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener must be the direct parent, while the router is taken from the nearest
        // NavigationProvider further up the chain.
        parentListener = parentFragment as? ParentListener
        // The tab's router, from the nearest parent that provides navigation (the profile's host).
        router = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<NavigationProvider>().firstOrNull()?.getRouter()
    }


    /**
     * Injection runs before the superclass's onCreate. If no component is found, nothing is
     * injected and later reads of the lateinit fields throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            ProfileComponentFinder.find(it)?.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Cleared so that the listeners and getVisibleAnswerIds see null once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCommentReply(commentId: Long, commentText: String?) {
        parentListener?.onCommentReply(commentId, commentText)
    }

    override fun onCommentAction(commentId: Long, commentText: String?) {
        parentListener?.onCommentAction(commentId, commentText)
    }

    override fun vote(answersObjectId: Long, answersParentId: Long, positive: Boolean) {
        presenter.voteAnswer(answersObjectId, answersParentId, positive)
    }

    override fun updateAnswer(answerId: Long, positive: Boolean) {
        // Matches the first AnswersObject whose parentId or id equals answerId. With no match the
        // index is -1, getOrNull gives null, and the method returns unchanged.
        val answerIndex = answersAdapter.items.indexOfFirst {
            (it as? AnswersObject)?.let { answer ->
                answer.parentId?.let { id -> id == answerId } ?: false || answer.id?.let { id -> id == answerId } ?: false
            } ?: false
        }

        val currentItem = answersAdapter.items.getOrNull(answerIndex) as? AnswersObject ?: return
        // A null votesPlus counts as 0, so the first positive vote sets it to 1.
        val updatedItem = if (positive) {
            currentItem.copy(
                votesPlus = (currentItem.votesPlus ?: 0) + 1
            )
        } else {
            // A negative vote adds one to votesMinus (the count of minuses). A null count is
            // treated as 0, so the first negative vote yields 1.
            currentItem.copy(
                votesMinus = (currentItem.votesMinus ?: 0) + 1
            )
        }
        // The item is replaced in the adapter's list and only that row is redrawn.
        answersAdapter.items[answerIndex] = updatedItem
        answersAdapter.notifyItemChanged(answerIndex)
    }

    /**
     * Valid only between onViewCreated and onDestroyView; otherwise it throws a
     * NullPointerException.
     */
    private fun requireBinding(): FragmentAnswersBinding {
        return binding!!
    }

}
