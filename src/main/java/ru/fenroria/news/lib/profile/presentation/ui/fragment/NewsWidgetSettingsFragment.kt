/*
 * Shows a settings screen that pages through the user's news widgets, with a dot indicator, a
 * progress bar and an error text. A presenter built from the injected router and widgets
 * interactor calls showLoading, showWidgets and showError to switch between these states. Views
 * are looked up in onViewCreated and kept in nullable fields, so the view calls do nothing when no
 * view exists. The pager adapter is made once in onCreate and attached to each newly created
 * pager, keeping its widget list across view recreation.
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
import ru.fenroria.news.lib.profile.presentation.presenter.NewsWidgetSettingsFragmentPresenter
import ru.fenroria.news.lib.profile.presentation.view.NewsWidgetSettingsFragmentView
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import unnamed.BackNavigable
import unnamed.BaseFragment
import unnamed.ComponentFinder
import unnamed.FragmentInjector
import unnamed.injectWidgetSettings
import unnamed.NewsWidgetPagerAdapter
import unnamed.NewsWidgetsInteractor
import unnamed.PreferencesFacade
import unnamed.Router
import unnamed.ToolbarHost
import unnamed.ViewUtils

class NewsWidgetSettingsFragment : BaseFragment(), NewsWidgetSettingsFragmentView, ToolbarHost, BackNavigable {

    companion object Factory {
        fun newInstance(): NewsWidgetSettingsFragment {
            return NewsWidgetSettingsFragment()
        }
    }

    /**
     * Made in onCreate and reused by every pager created in onViewCreated.
     */
    private lateinit var fragmentPagerAdapter: NewsWidgetPagerAdapter

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var getNewsWidgetsInteractor: NewsWidgetsInteractor

    @Inject
    lateinit var preferencesFacade: PreferencesFacade

    /**
     * These view references are set in onViewCreated and are null before that.
     */
    private var settingsPager: ViewPager? = null
    private var progressBar: ProgressBar? = null
    private var errorText: TextView? = null
    private var pageIndicator: CirclePageIndicator? = null
    @InjectPresenter
    lateinit var presenter: NewsWidgetSettingsFragmentPresenter

    @ProvidePresenter
    fun providePresenter() = NewsWidgetSettingsFragmentPresenter(router, getNewsWidgetsInteractor)


    override fun getLayoutRes() = R.layout.fragment_widget_weather_settings

    /**
     * Injection runs before super.onCreate because providePresenter needs the router and
     * interactor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.let { activity ->
            ComponentFinder.find<FragmentInjector>(activity)?.injectWidgetSettings(this)
        }
        super.onCreate(savedInstanceState)
        fragmentPagerAdapter = NewsWidgetPagerAdapter(childFragmentManager)
    }

    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.news_widgets)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        pageIndicator = view.findViewById(R.id.circlePageIndicator)
        settingsPager = view.findViewById(R.id.settingsPager)
        progressBar = view.findViewById(R.id.progress)
        errorText = view.findViewById(R.id.errorText)
        settingsPager?.adapter = fragmentPagerAdapter
        // Keeps one page on each side of the current one alive.
        settingsPager?.setOffscreenPageLimit(1)
    }

    /**
     * The presenter decides whether the back press is consumed; the toolbar's up arrow reaches
     * this through onOptionsItemSelected.
     */
    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }

    /**
     * The progress bar and the pager are always shown in opposite states.
     */
    override fun showLoading(loading: Boolean) {
        progressBar?.let { ViewUtils.setVisible(it, loading) }
        settingsPager?.let { ViewUtils.setVisible(it, !loading) }
    }

    /**
     * Hides the progress bar and the pager, then picks the message by error type:
     * DataNotFoundException means no widgets are added, and any other error shows the general
     * loading failure.
     */
    override fun showError(error: Throwable) {
        progressBar?.let { ViewUtils.setVisible(it, false) }
        settingsPager?.let { ViewUtils.setVisible(it, false) }
        errorText?.let { ViewUtils.setVisible(it, true) }
        when (error) {
            is DataNotFoundException -> {
                errorText?.text = getString(R.string.no_widgets_added)
            }
            else -> {
                errorText?.text = getString(R.string.loading_widgets_failed)
            }
        }
    }

    /**
     * The adapter gets the new list before the indicator is bound to the pager. The dots appear
     * only for more than one widget: 1 widget hides them, 3 shows them.
     */
    override fun showWidgets(list: List<NewsWidgetData>) {
        settingsPager?.let { ViewUtils.setVisible(it, true) }
        fragmentPagerAdapter.widgets = list
        pageIndicator?.let { ViewUtils.setVisible(it, list.size > 1) }
        settingsPager?.let { pageIndicator?.setViewPager(it) }
    }
}
