/*
 * Shows the stories in a ViewPager2 driven by a Moxy presenter. onViewCreated builds the adapter,
 * ties page selection to presenter.selectStoryDelayed and asks the presenter to load. The
 * presenter answers through showDate, which fills the pager, startStories, which runs only the
 * current page's progress, and showButtonRead. The pager and adapter live only as long as the
 * view.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.presenter.StoriesContainerFragmentPresenter
import ru.fenroria.news.lib.news.presentation.ui.widget.storiesprogressview.StoriesProgressView
import ru.fenroria.news.lib.news.presentation.view.StoriesContainerFragmentView
import unnamed.BaseFragment
import unnamed.ComponentProvider
import unnamed.GetStoriesInteractor
import unnamed.SlideCommand
import unnamed.StoriesPagerAdapter
import unnamed.Story
import unnamed.inject

/**
 * The stories the digest opened as a screen of its tab: one StoriesFragment page per story, opened
 * at the tapped one; a page's progress starts shortly after it is shown. A page's close button or
 * a failed load goes back.
 */
class StoriesContainerFragment : BaseFragment(), StoriesContainerFragmentView, SlideCommand {

    /**
     * Filled in by the presenter binder with the instance createPresenter builds.
     */
    @InjectPresenter
    lateinit var presenter: StoriesContainerFragmentPresenter

    @Inject
    lateinit var getStoriesInteractor: GetStoriesInteractor

    /** The router of the tab that shows the stories. */
    lateinit var router: Router

    /**
     * Holds the pager only while the view exists. It is null before onViewCreated and after
     * onDestroyView.
     */
    var viewPager: ViewPager2? = null
        private set
    private var pagerAdapter: StoriesPagerAdapter? = null

    override fun getLayoutRes() = R.layout.fragment_stories_container

    @ProvidePresenter
    fun createPresenter() = StoriesContainerFragmentPresenter(getStoriesInteractor)

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPresenter reads getStoriesInteractor, a lateinit that throws if read before it is
        // set. That is why injection comes before super.onCreate.
        activity?.let { ComponentProvider.getComponent(it)?.inject(this) }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = StoriesPagerAdapter(this)
        // The `!!` means the layout must contain R.id.viewPager; without it this throws.
        viewPager = view.findViewById<ViewPager2>(R.id.viewPager)!!.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every selected page, including a programmatic jump, goes to the presenter, which
                // starts that page with a delay.
                override fun onPageSelected(position: Int) = presenter.selectStoryDelayed(position)
            })
        }
        // Runs on each view creation, so a rebuilt view asks for the stories again.
        presenter.loadStories()
    }

    override fun onDestroyView() {
        viewPager = null
        super.onDestroyView()
    }

    override fun showDate(stories: List<Story>, position: Int) {
        pagerAdapter?.setItems(stories)
        // With false the pager jumps straight to the tapped story without animating through the
        // pages before it.
        viewPager?.setCurrentItem(position, false)
    }

    /** The shown page's progress runs; the others' stop. */
    override fun startStories(position: Int) {
        // Each child fragment is checked by identity against the adapter's fragment at position.
        // If getFragment fails, runCatching yields null, so no page matches and every page pauses.
        childFragmentManager.fragments.forEach { page ->
            val progress = page.view?.findViewById<StoriesProgressView>(R.id.storiesView)
            if (page === runCatching { pagerAdapter?.getFragment(position) }.getOrNull()) progress?.startStories() else progress?.pause()
        }
    }

    override fun showButtonRead(buttonText: String) {
        // Uses page 0 when the pager is gone. A failed lookup is swallowed, and then no button is
        // shown.
        runCatching { pagerAdapter?.getFragment(viewPager?.currentItem ?: 0) }.getOrNull()?.showButtonRead(buttonText)
    }

    override fun goBack() {
        router.exit()
    }

    override fun closeStories() {
        // A page's close request goes through the presenter instead of exiting the router
        // directly.
        presenter.goBack()
    }

    companion object {
        fun newInstance() = StoriesContainerFragment()
    }
}
