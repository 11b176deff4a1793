/*
 * Shows a swipeable pager of news items identified by Long ids, with a toolbar, a collapsing app
 * bar and a bottom navigation controller around it. onCreate first reads the serialized start
 * position, id list and back-stack flag. onViewCreated then looks up the views, and
 * onActivityCreated sets up the toolbar and pager before initializing the pager controller.
 * Selected pages are forwarded to the controller, which reaches the view back through showPosition
 * and showData. App bar offsets are recorded in appBarState and offset, which computeHeight reads
 * to resize the pager whenever the bottom navigation position is non-zero.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import java.io.Serializable
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.widget.CustomViewPager
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.AppBarState
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.BottomNavigationController2 as BottomNavigationController
import unnamed.EventBus
import unnamed.MenuListenerHost
import unnamed.NewsPagerAdapter
import unnamed.PagerController
import unnamed.PagerPresenter
import unnamed.SwipeEvent
import unnamed.SwitchReason
import unnamed.ToolbarHost
import unnamed.customize

abstract class AbstractPagerFragment :
        BaseFragment(),
        NewsPagerView,
        ToolbarHost,
        NewsDetailsFragment.NewsDetailsListener,
        BackNavigable,
        MenuListenerHost
{
    // Each read builds a new PagerController around the current presenter, so this fragment keeps
    // no controller instance between calls.
    val pagerController: PagerController get() = PagerController(getPagerPresenter())

    abstract fun getPagerPresenter(): PagerPresenter

    // A missing bundle, a missing key or a value of another type all reach the let block as null,
    // so the defaults apply: position 0, empty list, flag false.
    protected open fun readArguments() {
        arguments
                ?.getSerializable("extra_fragment_params")
                .run {
                    this as? AbstractPagerFragment.PagerParams
                }.let {
                    initialPosition = it?.position ?: 0
                    initialList = it?.initialList ?: emptyList()
                    checkBackStack = it?.flag ?: false
                }
    }

    lateinit var bottomNavigationController: BottomNavigationController

    private var pagerAdapter: NewsPagerAdapter? = null
    private var checkBackStack: Boolean = false
    protected var initialPosition: Int = 0
        private set
    protected lateinit var initialList: List<Long>
    private var offset: Int = 0
    private var toolbar: Toolbar? = null
    private var viewPager: CustomViewPager? = null
    private var appBar: AppBarLayout? = null
    private var menuListener: MenuListenerHost.MenuListener? = null
    private val pagerLayoutRes: Int = R.layout.fragment_news_pager
    private var appBarState = AppBarState.NONE
    lateinit var bottomNavigationListener: BottomNavigationController.BottomNavigationListener

    override fun getLayoutRes(): Int = pagerLayoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super so the lateinit initialList and initialPosition are assigned before
        // any later lifecycle step can read them.
        readArguments()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.appBar)
        toolbar = view.findViewById(R.id.toolbar)
        viewPager = view.findViewById(R.id.viewPager)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this the options-menu callbacks below, including the home item that triggers
        // back handling, are not delivered to this fragment.
        setHasOptionsMenu(true)
        setupToolbar()
        setupViewPager()
        // Called last, after the adapter and the page listener are attached to the pager.
        pagerController.initialize()
    }

    private fun addOffsetListener() {
        appBar?.addOnOffsetChangedListener(this::onOffsetChanged)
    }

    private fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // The parameter shadows the field here and in the when below. With a scroll range of 200
        // and an offset of -50, the field becomes -150 and the state is BETWEEN. At -200 it
        // becomes 0 and the state is COLLAPSED. At 0 it becomes -200 and the state is EXPANDED.
        this.offset = Math.abs(offset) - appBarLayout.totalScrollRange
        appBarState = when {
            Math.abs(offset) == appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
            offset == 0 -> AppBarState.EXPANDED
            else -> AppBarState.BETWEEN
        }
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.customize()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupViewPager() {
        addOffsetListener()
        // A bottom navigation position of 0 skips resizing, both here and on each later bottom
        // navigation page change.
        if (bottomNavigationController.position != 0)
            updateViewPagerHeight()
        bottomNavigationListener = object : BottomNavigationController.BottomNavigationListener {
            override fun onVisibilityChanged(visible: Boolean) {}
            override fun onStateChanged(expanded: Boolean) {}
            override fun onPageSelected(position: Int) {
                if (bottomNavigationController.position != 0)
                    updateViewPagerHeight()
            }
        }
        bottomNavigationController.addListener(bottomNavigationListener)
        val manager = childFragmentManager

        pagerAdapter = NewsPagerAdapter(manager)
        // Keeps one page on each side of the current one alive in the child fragment manager.
        viewPager?.offscreenPageLimit = 1
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                pagerController.selectPage(position)
                onPageChanged(position)
            }
        })
    }

    private fun onPageChanged(position: Int) {
        // initialPosition never changes after readArguments, so the event is posted for every
        // selection of a page other than the starting one, including swiping back to a page after
        // leaving the start.
        if (position != initialPosition)
            EventBus.post(SwipeEvent(SwitchReason.SwipeFromAnother))
    }

    private fun handleBack(): Boolean {
        // The inside path is used only when the params flag was set and the parent back stack
        // holds at least two entries. Otherwise the default path is used.
        return if (parentFragmentManager.backStackEntryCount >= 2 && checkBackStack) {
            pagerController.handleBackInside()
        } else {
            pagerController.handleBackDefault()
        }
    }

    private fun updateViewPagerHeight() {
        // Edits the pager's existing layout params and reassigns them so the new height takes
        // effect on the next layout.
        val lp = viewPager?.layoutParams as ViewGroup.LayoutParams
        lp.height = computeHeight()
        viewPager?.layoutParams = lp
        viewPager?.requestLayout()
    }

    // Space left for the pager between the toolbar and the bottom navigation position
    private fun computeHeight(): Int {
        val screenHeight = bottomNavigationController.position
        val tbHeight = toolbar?.layoutParams?.height ?: 0
        val loc = IntArray(2)
        toolbar?.getLocationOnScreen(loc)
        val tbY = loc[1]
        // Example with position 1800, toolbar height 150 and toolbar top 60: NONE or EXPANDED
        // gives 1800-150-60=1590. BETWEEN with offset -150 also subtracts 150, giving 1590.
        // COLLAPSED gives 1800-60=1740.
        val pagerHeight = when (appBarState) {
            AppBarState.BETWEEN -> {
                val tbh = Math.abs(offset)
                screenHeight - tbh - tbY
            }

            AppBarState.NONE, AppBarState.EXPANDED -> {
                screenHeight - tbHeight - tbY
            }

            AppBarState.COLLAPSED -> {
                screenHeight - StrictMath.abs(tbY)
            }
        }
        return pagerHeight
    }

    override fun showPosition(position: Int) {
        viewPager?.setCurrentItem(position, false)
    }

    override fun showData(newsIds: List<Long>) {
        pagerAdapter?.setNewsIds(newsIds)
    }

    override fun removeMenuListener(listener: MenuListenerHost.MenuListener) {
        // Clears only when the same listener is registered, so removing a replaced listener leaves
        // the newer one in place.
        if (listener == menuListener)
            menuListener = null
    }

    override fun setMenuListener(listener: MenuListenerHost.MenuListener) {
        menuListener = listener
    }

    override fun onDestroyView() {
        // Unregistered here so later bottom navigation page changes no longer try to resize this
        // fragment's pager.
        bottomNavigationController.removeListener(bottomNavigationListener)
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun invalidateToolbarMenu() {
        activity?.invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuListener?.onCreateMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item always goes to back handling without consulting the menu listener. Other
        // items fall back to the default handling when no listener is set.
        return if (item.itemId == android.R.id.home) {
            handleBack()
        } else {
            menuListener?.onMenuItemSelected(item)
                ?: super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        return handleBack()
    }

    // Passed in the arguments under "extra_fragment_params". flag becomes checkBackStack, which
    // decides whether handleBack uses the inside path.
    open class PagerParams(val position: Int, val initialList: List<Long>, val flag: Boolean = false) :
            Serializable

    companion object
}
