/*
 * Hosts one bottom tab's navigation. The tab type comes from the arguments that create writes, and
 * the Cicerone container is looked up by the tab's containerTag. The container's router drives a
 * child-fragment navigator that is attached only while the fragment is resumed. Back presses go
 * first to the shown screen, then to the tab's stack, and leaving past the root is handed to
 * MainActivity.
 */
package ru.fenroria.news.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.androidx.AppNavigator
import ru.fenroria.news.MainActivity
import ru.fenroria.news.R
import ru.fenroria.news.lib.core.CoreApp
import unnamed.AppComponent
import unnamed.BackNavigable
import unnamed.NavigationProvider
import unnamed.Router
import unnamed.TabRootScreens
import unnamed.TabType

/**
 * One tab of the main screen: a container whose screens the tab's own router (from
 * CiceroneHolder, by the tab's tag) opens, so each tab keeps its own back stack. The first
 * screen is the tab's root screen (TabRootScreens).
 */
class TabContainerFragment : Fragment(R.layout.fragment_tab_container), BackNavigable, NavigationProvider {

    /**
     * Throws if the fragment was not made with create, since the arguments or the tab entry would
     * then be missing.
     */
    val tabType: TabType
        get() = TabType.valueOf(requireArguments().getString(ARG_TAB)!!)

    private val cicerone: Cicerone<Router>
        get() = ((requireActivity().application as CoreApp).appComponent as AppComponent)
            .provideCacheProvider()
            .getContainer(tabType.containerTag)

    val router: Router
        /**
         * The JVM name avoids a clash between this property's getter and the getRouter override.
         */
        @JvmName("tabRouter") get() = cicerone.router

    /** The tab's screens (the account screens, ...) navigate with the tab's router. */
    override fun getRouter(): Router = router

    /**
     * Lazy, because requireActivity only works once the fragment is attached.
     */
    private val navigator by lazy {
        object : AppNavigator(requireActivity(), R.id.tab_container, childFragmentManager) {
            /** Back past the tab's root screen: the main screen leaves the tab. */
            override fun activityBack() {
                (activity as? MainActivity)?.leaveTab() ?: super.activityBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only an empty container gets the root screen, so a restored back stack is not replaced
        // after re-creation.
        if (childFragmentManager.findFragmentById(R.id.tab_container) == null) {
            TabRootScreens.rootScreen(tabType)?.let { router.replaceScreen(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cicerone applies commands only through a set navigator, so commands sent while the
        // fragment is paused wait until this point.
        cicerone.getNavigatorHolder().setNavigator(navigator)
    }

    override fun onPause() {
        cicerone.getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    /** Back to the tab's root screen (the user tapped the selected tab again). */
    fun showRoot() {
        // backTo(null) clears the tab's stack down to its root screen.
        router.backTo(null)
    }

    /** The shown screen handles back first, then the tab's back stack; false at the tab's root. */
    override fun onBackPressed(): Boolean {
        val shown = childFragmentManager.findFragmentById(R.id.tab_container)
        if (shown is BackNavigable && shown.onBackPressed()) return true
        if (childFragmentManager.backStackEntryCount > 0) {
            router.exit()
            return true
        }
        return false
    }

    companion object {
        private const val ARG_TAB = "tab"

        fun create(type: TabType): TabContainerFragment = TabContainerFragment().apply {
            arguments = Bundle().apply { putString(ARG_TAB, type.name) }
        }
    }
}
