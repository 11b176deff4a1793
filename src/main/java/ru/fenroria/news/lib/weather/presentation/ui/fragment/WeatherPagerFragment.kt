/*
 * Shows weather for several cities as tabs above a forecast list, with a Moxy presenter driving it
 * through the view interface. Dependencies are injected in onCreate, and views are built in
 * onCreateView, where the adapter also reads ads settings from the presenter. The presenter calls
 * onLifeCycle to show the loading state. It then calls showWeatherData to rebuild the tabs and
 * content, updateData to switch only the displayed city, or showError to show an empty state with
 * a retry button. The tabSelectionEnabled flag is shared by the tab listener and these methods, so
 * tabs selected in code are not reported back to the presenter.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.exception.CityNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.presenter.WeatherPagerFragmentPresenter
import ru.fenroria.news.lib.weather.presentation.ui.widget.CurrentWeatherView
import ru.fenroria.news.lib.weather.presentation.view.WeatherFragmentView
import unnamed.BaseFragment
import unnamed.CityWeather
import unnamed.EventBus
import unnamed.ExpandableCommentsAdapter
import unnamed.PreferencesFacade
import unnamed.Router
import unnamed.WeatherComponentLocator
import unnamed.WeatherInteractor
import unnamed.WeatherSettingsUseCase
import unnamed.WeatherState

class WeatherPagerFragment : BaseFragment(), WeatherFragmentView {

  companion object Factory {
    fun newInstance(): WeatherPagerFragment = WeatherPagerFragment()
  }

  @Inject
  lateinit var getWeatherInteractor: WeatherInteractor

  @Inject
  lateinit var saveChosenCityInteractor: WeatherSettingsUseCase

  @Inject
  lateinit var router: Router

  @Inject
  lateinit var eventBus: EventBus

  @Inject
  lateinit var preferencesFacade: PreferencesFacade

  private lateinit var recyclerView: RecyclerView
  private lateinit var emptyStateView: EmptyStateView
  private lateinit var swipeRefreshLayout: SwipeRefreshLayout

  /**
   * Read from resources in onCreate and passed negated to adapter.setItems on every data update.
   */
  private var isLargeWidth: Boolean = false
  private var adapter: ExpandableCommentsAdapter? = null
  private var tabLayout: TabLayout? = null
  private var currentWeatherView: CurrentWeatherView? = null
  private var scrollView: NestedScrollView? = null

  @InjectPresenter
  lateinit var presenter: WeatherPagerFragmentPresenter

  @ProvidePresenter
  fun createPresenter(): WeatherPagerFragmentPresenter {

    // Passes the city name from the launching intent's "widget_city" extra. It falls back to an
    // empty string when the activity, intent or extra is missing.
    val extra = this.activity?.intent?.getStringExtra("widget_city") ?: ""
    return WeatherPagerFragmentPresenter(getWeatherInteractor, saveChosenCityInteractor, router, eventBus, extra,
        requireContext().applicationContext)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    (activity?.let { WeatherComponentLocator.findComponent(it) })?.inject(this)
    super.onCreate(savedInstanceState)

    isLargeWidth = requireContext().resources.getBoolean(R.bool.is_large_width)
  }

  // Suppresses presenter callbacks while tabs are changed programmatically
  private var tabSelectionEnabled = false

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.weather_menu, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.fragment_weather_pager, container, false)
    // Needed so that onCreateOptionsMenu inflates weather_menu and onOptionsItemSelected receives
    // the city_list item.
    setHasOptionsMenu(true)

    // Initialize views
    emptyStateView = view.findViewById<EmptyStateView>(R.id.emptyStateView)!!
    currentWeatherView = view.findViewById(R.id.currentWeatherView)
    scrollView = view.findViewById(R.id.scrollView)

    // setupRecyclerView creates the adapter, so it must run before the saved-state restore below.
    // It also calls presenter.getAdsComponent, so the presenter must already exist.
    setupTabLayout(view)
    setupRecyclerView(view)
    setupSwipeRefresh(view)
    setupToolbar(view)

    savedInstanceState?.let {
      adapter?.restoreState(it)
    }

    return view
  }

  private fun setupTabLayout(view: View) {
    tabLayout = view.findViewById(R.id.tabLayout)
    tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tabSelectionEnabled) {
          // The tab position is used directly as the city index because showTabs adds one tab per
          // city in list order.
          presenter.selectCity(tab!!.position)
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        // No action needed
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {
        // No action needed
      }
    })
  }

  private fun setupRecyclerView(view: View) {
    recyclerView = view.findViewById<RecyclerView>(R.id.weatherRecyclerView)!!
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.setHasFixedSize(true) // Optimization for performance

    // Set up adapter
    adapter = ExpandableCommentsAdapter(
        requireContext(),
        preferencesFacade.areAdsEnabled(),
        presenter.getAdsComponent().adsStorage(),
        presenter.getAdsComponent().adsConfig().listAdsConfig(),
        preferencesFacade)

    // The adapter stays null until this point, so the earlier data and state calls use safe calls
    // on it.
    recyclerView.adapter = adapter
  }

  private fun setupSwipeRefresh(view: View) {
    swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
    // A pull-to-refresh gesture calls forceRefresh, while the error screen's retry button calls
    // refresh instead.
    swipeRefreshLayout.setOnRefreshListener(this::refreshWeather)
    swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
    swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(requireContext(), R.color.white))
  }

  private fun refreshWeather() = presenter.forceRefresh()

  override fun onSaveInstanceState(outState: Bundle) {
    // Any exception from saving the adapter state or from the superclass is caught and discarded.
    try {
      adapter?.saveState(outState)
      super.onSaveInstanceState(outState)
    } catch (ignored: Exception) {
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the city_list item is handled here and opens the city list; other items go to the
    // superclass.
    return if (item.itemId == R.id.city_list) {
      presenter.navigateToCities()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun updateData(weatherModel: WeatherState) {
    // Picks the city at selectedIndex, so with three cities and index 1 it shows the second one.
    // Unlike showWeatherData, it keeps the existing tabs and does not change the loading state.
    val city: CityWeather = weatherModel.cities()[weatherModel.selectedIndex()]

    // Update adapter
    adapter?.setItems(city, !isLargeWidth)

    // Update current weather view
    currentWeatherView?.bind(city.city(), city.current(), true)

    // Update tab selection
    tabSelectionEnabled = false
    // The flag is off while selecting, so this selection does not call presenter.selectCity with
    // the same index again.
    tabLayout?.let { layout ->
      layout.getTabAt(weatherModel.selectedIndex())?.select()
    }
    tabSelectionEnabled = true
  }

  override fun onLifeCycle() {
    // Show initial loading state
    showLoadingState(true)
  }

  /**
   * Hides the loading state first, then shows the selected city and rebuilds all tabs from the
   * full city list.
   */
  override fun showWeatherData(weatherModel: WeatherState) {

    // Hide loading indicators
    showLoadingState(false)

    // Get selected city data
    val city: CityWeather = weatherModel.cities()[weatherModel.selectedIndex()]

    // Update adapter
    adapter?.setItems(city, !isLargeWidth)

    // Update current weather view
    currentWeatherView?.bind(city.city(), city.current(), true)

    // Update tabs
    showTabs(weatherModel.cities(), weatherModel.selectedIndex())

  }

  override fun showLoadingLabel() {
    // Turns on only the pull-to-refresh spinner and leaves the current content visible.
    swipeRefreshLayout.isRefreshing = true
  }

  override fun showError(error: Throwable) {
    swipeRefreshLayout.isRefreshing = false
    // Hides the content and shows the empty-state view, which setViewData then fills with an icon,
    // message and retry button.
    showLoadingState(true)

    val buttonClickListener = object : EmptyStateView.ButtonClickListener {
      override fun onButtonClicked() {
        presenter.refresh()
      }
    }

    // The icon and message depend on the exception type; any other type gets the generic
    // loading-error message.
    when (error) {
      is NoInternetConnectionException -> {
        emptyStateView.setViewData(R.drawable.connection_icon, R.string.network_error, R.string.load_again,
            buttonClickListener)
      }

      is CityNotFoundException -> {
        emptyStateView.setViewData(R.drawable.error_icon, R.string.city_not_found, R.string.load_again,
            buttonClickListener)
      }

      else -> {
        emptyStateView.setViewData(R.drawable.error_icon, R.string.weather_loading_error, R.string.load_again,
            buttonClickListener)
      }
    }
  }

  /**
   * The swipe spinner is always stopped here. When show is true, the tabs, list and scroll view
   * are hidden, the empty-state view shows its loading indicator, and pull-to-refresh is disabled
   * so no refresh can start. When show is false, all of this is reversed.
   */
  private fun showLoadingState(show: Boolean) {
    swipeRefreshLayout.isRefreshing = false

    if (show) {
      // Show loading state
      tabLayout?.visibility = View.GONE
      recyclerView.visibility = View.GONE
      scrollView?.visibility = View.GONE
      emptyStateView.visibility = View.VISIBLE
      swipeRefreshLayout.isEnabled = false
    } else {
      // Show content
      tabLayout?.visibility = View.VISIBLE
      recyclerView.visibility = View.VISIBLE
      scrollView?.visibility = View.VISIBLE
      emptyStateView.visibility = View.GONE
      swipeRefreshLayout.isEnabled = true
    }

    emptyStateView.showLoading(show)
  }

  private fun setupToolbar(view: View) {
    // Both casts require the host activity to be an AppCompatActivity. The toolbar becomes the
    // support action bar that shows the options menu.
    val toolbar: Toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!

    (activity as AppCompatActivity).setSupportActionBar(toolbar)
    (activity as AppCompatActivity).title = getString(R.string.weather_title)
  }

  private fun showTabs(cities: List<CityWeather>, selectedIndex: Int) {
    // Does nothing when the layout has no tab view.
    val tabs = tabLayout ?: return

    // Disable tab selection callback
    tabSelectionEnabled = false

    // Clear existing tabs
    tabs.removeAllTabs()

    // Add new tabs
    for (city in cities) {
      // Tabs are rebuilt in the order of the city list, which keeps tab positions equal to the
      // city indexes used by presenter.selectCity. The flag set above keeps these additions from
      // triggering selectCity.
      tabs.addTab(tabs.newTab().setText(city.title()))
    }

    // Select current tab
    tabs.getTabAt(selectedIndex)?.select()

    // Re-enable tab selection callback
    tabSelectionEnabled = true
  }
}
