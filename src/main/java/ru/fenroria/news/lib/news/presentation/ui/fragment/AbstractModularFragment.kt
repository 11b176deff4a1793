/*
 * Hosts a news list in mainFrame and a details pane in optionalFrame, with a drawer driven through
 * DrawerController. Screen state (drawer lock, selected id, position, aliases) is read in onCreate
 * from saved state or from arguments. onActivityCreated then sets up the action bar and drawer,
 * shows details if needed, and attaches the list last. Child fragments are looked up by fixed tags
 * before new ones are made, so fragments the child fragment manager recreated are reused.
 * Selecting an item opens or replaces the details and locks the drawer, while menu and back events
 * are sent to a child or to the router.
 */
package ru.fenroria.news.lib.news.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import java.io.Serializable
import ru.fenroria.news.lib.news.R
import unnamed.DrawerController
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils
import unnamed.applyEmptyTitle
import unnamed.getNewsComponent
import unnamed.inject

abstract class AbstractModularFragment :
    Fragment(), NewsListFragment.NewsListInteractionListener, NewsDetailsFragment.NewsDetailsListener,
        ToolbarHost {

    /**
     * Stored under the key extra_modular_params both in arguments and in saved state; subclasses
     * extend it to carry their own fields.
     */
    open class ModularParams(val drawerLocked: Boolean = false, val position: Int = 0,
                             val selectedId: Long = 0L,
                             val newsAlias: String = "", val themeAlias: String = "")
        : Serializable

    lateinit var router: Router;
    private var listFragment: AbstractListFragment? = null
    private var detailsFragment: NewsDetailsFragment? = null
    private var drawer: DrawerController? = null
    private var listDrawer: DrawerLayout? = null
    private var drawerHandle: ImageView? = null
    private var mainFrame: FrameLayout? = null
    private var offlineLabel: FrameLayout? = null
    private var toolbar: Toolbar? = null
    private var drawerLocked = false
    private var selectedId = 0L
    private var position = 0
    private var newsAlias = ""
    private var themeAlias = ""

    abstract fun createListFragment() : AbstractListFragment

    /**
     * Saved state wins over arguments, so after recreation the values written by
     * onSaveInstanceState are used. Whichever source is read must hold a ModularParams under the
     * key, or the non-null cast fails.
     */
    protected open fun restoreParams(savedInstanceState: Bundle?) {
        val params = if (savedInstanceState != null) {
            savedInstanceState.getSerializable("extra_modular_params") as ModularParams
        } else {
            arguments?.getSerializable("extra_modular_params") as ModularParams
        }

        drawerLocked = params.drawerLocked
        selectedId = params.selectedId
        position = params.position
        newsAlias = params.newsAlias
        themeAlias = params.themeAlias
    }

    abstract fun getScreenTitle() : String

    override fun onCreate(savedInstanceState: Bundle?) {
        // router is injected only when the activity supplies a component, and it must be set
        // before handleBack runs.
        val component = activity?.getNewsComponent()
        if (component != null) {
            (component).inject(this)
        }

        super.onCreate(savedInstanceState)
        restoreParams(savedInstanceState)

    }

    override fun onItemMoved(id: Long, position: Int) {
        // Moves open details only while the drawer is unlocked; once onItemSelected locks it,
        // moves are ignored until the drawer callback clears drawerLocked.
        if (!drawerLocked)
            openDetails(id, position)
    }

    override fun onCreateView(inflater: LayoutInflater, con: ViewGroup?, savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(R.layout.fragment_modular_news, con, false)

        listDrawer = v.findViewById(R.id.listDrawer)
        drawerHandle = v.findViewById(R.id.drawerHandle)
        mainFrame = v.findViewById(R.id.mainFrame)
        toolbar = v.findViewById(R.id.toolbar)
        // The offline label sits inside the included layout; the !! throws if R.id.include is not
        // in the inflated view.
        offlineLabel = v.findViewById<View>(R.id.include)!!.findViewById(R.id.offlineLabel)

        return v
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
            // Only drawerLocked, position and selectedId are written, so newsAlias and themeAlias
            // get their empty defaults on restore. Any exception here is swallowed.
            outState.putSerializable("extra_modular_params", ModularParams(drawerLocked, position, selectedId))
        } catch (ignored: Exception) {
        }

    }

    private fun updateTitle() {
        if (null != listFragment?.title && null != toolbar) {
            toolbar?.title = listFragment?.title
        }
    }

    private fun setupActionBar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.let {
            // An empty screen title hides the up arrow and applies an empty title; a non-empty one
            // is shown as is.
            if (getScreenTitle().isEmpty()) {
                it.setDisplayHomeAsUpEnabled(false)
                it.applyEmptyTitle()
            } else {
                it.title = getScreenTitle()
            }
            it.setDisplayShowTitleEnabled(true)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)

        setupActionBar()
        setupDrawer()
        // Details appear when an id is selected, or with id 0 when a news alias was passed; for
        // example selectedId 0 with an empty newsAlias shows only the list.
        if (selectedId == 0L) {
            if (newsAlias.isNotEmpty()) {
                showDetails(selectedId, position, newsAlias)
            }
        } else {
            showDetails(selectedId, position, newsAlias)
        }
        showList()
    }

    private fun showDetails(selectedId: Long, position: Int, newsTitle: String) {
        // An existing tagged fragment is reused without a transaction, and in that case the title
        // is not updated.
        detailsFragment = childFragmentManager.findFragmentByTag("details_fragment_tag") as? NewsDetailsFragment
        if (detailsFragment == null) {
            detailsFragment = NewsDetailsFragment.newInstance(selectedId, newsTitle, position, true)
            childFragmentManager.beginTransaction()
                    .replace(R.id.optionalFrame, detailsFragment!!, "details_fragment_tag").commit()
            updateTitle()

        }
    }

    private fun setupDrawer() {
        if (null != listDrawer && null != drawerHandle && null != mainFrame) {
            // The controller's callback value is stored inverted as drawerLocked, and the drawer
            // starts closed when drawerLocked is true.
            drawer = DrawerController(listDrawer!!, mainFrame!!, drawerHandle!!) {
                drawerLocked = !it
            }
            drawer?.let {
                it.setClosed(drawerLocked)
            }
        }
    }


    private fun showList() {
        listFragment = childFragmentManager.findFragmentByTag("list_fragment_tag") as? NewsListFragment
        if (listFragment == null) {
            listFragment = createListFragment()
            childFragmentManager.beginTransaction()
                    .replace(R.id.mainFrame, listFragment!!, "list_fragment_tag").commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Both children may add items to this fragment's menu, the details fragment first.
        detailsFragment?.onCreateOptionsMenu(menu, inflater)
        listFragment?.onCreateOptionsMenu(menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Favorite and share go only to details and home triggers back navigation. Other items go
        // to the list, or to the default handling when there is no list child.
        when (item.itemId) {
            R.id.favorite -> return detailsFragment?.onOptionsItemSelected(item) ?: false
            R.id.share -> return detailsFragment?.onOptionsItemSelected(item) ?: false
            android.R.id.home -> return onBackPressedHandled()
        }
        return listFragment?.onOptionsItemSelected(item) ?: super.onOptionsItemSelected(item)
    }

    override fun onBackPressedHandled(): Boolean {
        handleBack()
        return true
    }

    override fun onItemSelected(id: Long) {
        selectedId = id
        // The stored position is passed, because this callback carries only the id.
        openDetails(id, position)
        drawer?.close()
        drawerLocked = true
    }

    private fun openDetails(id: Long, position: Int) {
        // The held reference and the tag are both checked, so a restored details fragment is
        // replaced rather than created a second time.
        if (null == detailsFragment &&
                childFragmentManager.findFragmentByTag("details_fragment_tag") == null) {
            showDetails(id, position, newsAlias)
        } else {
            replaceDetails(id, position)
        }
    }


    private fun replaceDetails(id: Long, position: Int) {
        // Each replacement builds a fresh fragment with a null title, so newsAlias is not passed
        // here.
        val f = NewsDetailsFragment.newInstance(id, null, position, true)
        detailsFragment = f;
        childFragmentManager.beginTransaction()
                .replace(R.id.optionalFrame, f, "details_fragment_tag").commit()
    }

    private fun handleBack() {
        // Two or more entries on the parent back stack lead to exit; zero or one lead to
        // finishChain.
        if (parentFragmentManager.backStackEntryCount >= 2) {
            router.exit()
        } else {
            router.finishChain()
        }
    }

    override fun onLoadingChanged(isInProgress: Boolean) {
        offlineLabel?.let {
            // The offline label is shown while loading is in progress and hidden otherwise.
            ViewUtils.setVisible(it, isInProgress)
        }
    }

    override fun invalidateToolbar() {
        if(activity != null) {
            activity!!.invalidateOptionsMenu()
        }
    }

    companion object

}
