/*
 * Hosts the weather widget settings screen. A Moxy presenter, built from the injected router and
 * storage use case, drives the screen through showLoading, showWidgets and showError. onCreate
 * injects dependencies before the base class runs and creates the pager adapter, and onViewCreated
 * then looks up the views and attaches that adapter. Widgets are paged through a child-fragment
 * adapter with a dot indicator, and the toolbar's up button is routed to the presenter's back
 * handling.
 */
package ru.fenroria.news.lib.profile.presentation.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.ui.widget.CirclePageIndicator
import ru.fenroria.news.lib.profile.R
import ru.fenroria.news.lib.profile.presentation.presenter.WeatherWidgetSettingsFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.WeatherWidgetSettingsFragmentView
import unnamed.BaseFragment
import unnamed.ProfileComponentFinder as ComponentHolder
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.WeatherWidget
import unnamed.WidgetStorageUseCase
import unnamed.WidgetsPagerAdapter
import unnamed.setVisible

class WeatherWidgetSettingsFragment : BaseFragment(),
    WeatherWidgetSettingsFragmentView, ToolbarHost {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getWidgetDataInteractor: WidgetStorageUseCase

    @InjectPresenter
    lateinit var presenter: WeatherWidgetSettingsFragmentPresenter

    override fun getLayoutRes(): Int {
        return R.layout.fragment_widget_weather_settings;
    }

    private lateinit var fragmentPagerAdapter: WidgetsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let {
            // If no component is found, injection is skipped and the lateinit fields stay unset.
            ComponentHolder.find(it)?.inject(this)
        }
        super.onCreate(savedInstanceState)
        // The adapter belongs to the fragment rather than to its view, so onViewCreated reattaches
        // the same instance whenever the view is rebuilt.
        fragmentPagerAdapter = WidgetsPagerAdapter(childFragmentManager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onNavigateUp()
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showError(error: Throwable) {
        progressBar?.setVisible(false)
        pager?.setVisible(false)
        errorText?.setVisible(true)
        // A DataNotFoundException gets the no-widgets message, and any other error gets the
        // loading-failed message.
        if (error is DataNotFoundException){
            errorText?.text = getString(R.string.no_widgets_added)
        } else  {
            errorText?.text = getString(R.string.loading_widgets_failed)
        }
    }

    override fun showLoading(loading: Boolean) {
        progressBar?.setVisible(loading)
        pager?.setVisible(!loading)
    }

    override fun showWidgets(widgets: List<WeatherWidget>) {
        pager?.setVisible(true)
        fragmentPagerAdapter.setWidgets(widgets)
        // The indicator appears only when there are two or more widgets: one widget hides it, and
        // three widgets show it.
        pageIndicator?.setVisible(widgets.size > 1)
        pager?.let { pageIndicator?.setViewPager(it) }
    }

    /**
     * These view references stay null until onViewCreated, so the view methods above do nothing
     * while the views are missing.
     */
    private var pager: ViewPager? = null
    private var progressBar: ProgressBar? = null
    private var pageIndicator: CirclePageIndicator? = null
    private var errorText: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        pager = view.findViewById(R.id.settingsPager)
        progressBar = view.findViewById(R.id.progress)
        pageIndicator = view.findViewById(R.id.circlePageIndicator)
        errorText = view.findViewById(R.id.errorText)
        pager?.adapter = fragmentPagerAdapter
        // Keeps one page on each side of the current page alive.
        pager?.offscreenPageLimit = 1
    }

    @Suppress("unused")
    @ProvidePresenter
    fun createPresenter(): WeatherWidgetSettingsFragmentPresenter =
        WeatherWidgetSettingsFragmentPresenter(router, getWidgetDataInteractor)

    private fun setupToolbar(view: View) {
        // This call is needed so that onOptionsItemSelected receives the home button press.
        setHasOptionsMenu(true)
        // The layout must contain the toolbar, and the host activity must be an AppCompatActivity
        // for the casts below.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.weather_widgets)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun onNavigateUp(): Boolean {
        return presenter.onBackPressed()
    }

    companion object {
        fun newInstance() = WeatherWidgetSettingsFragment()
    }
}
