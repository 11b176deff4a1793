/*
 * Hosts the weather city list screen: the saved cities appear in a RecyclerView, and a toolbar
 * SearchView finds new cities to add. User actions go to CityListFragmentPresenter, and the
 * presenter calls back through the CityListFragmentView methods to swap adapters, show errors or
 * leave the screen. One RecyclerView is shared by two adapters: the saved-cities adapter by
 * default, and the search adapter while search is open. Search text reaches the presenter as an
 * RxJava Observable built around SearchQueryListener. That Observable is subscribed again whenever
 * the menu is created or the fragment restarts.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MenuItem.OnActionExpandListener
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import retrofit2.HttpException

import ru.fenroria.news.lib.core.exception.CityNotFoundException
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.presenter.CityListFragmentPresenter
import ru.fenroria.news.lib.weather.presentation.view.CityListFragmentView

import unnamed.BaseFragment
import unnamed.City2 as CityData
import unnamed.CityItemTouchCallback
import unnamed.CityListAdapter
import unnamed.CitiesQueryResult as CityModel
import unnamed.CitySearchAdapter
import unnamed.CityWeather
import unnamed.EventBus
import unnamed.JobUseCase
import unnamed.LoadUseCase
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import unnamed.UpdateUseCase
import unnamed.WeatherCityController
import unnamed.WeatherComponentProvider
import unnamed.WeatherInteractor
import unnamed.WeatherLocationUseCase
import unnamed.CityWeatherData as WeatherModel
import unnamed.WeatherSettingsUseCase
import unnamed.WebViewHelper
import unnamed.isTablet

class CityListFragment : BaseFragment(), CityListFragmentView, OnActionExpandListener,
    CitySearchAdapter.Listener, CityListAdapter.Listener {

    @Inject
    lateinit var getWeatherInteractor: WeatherInteractor
    @Inject
    lateinit var getCitiesInteractor: UpdateUseCase
    @Inject
    lateinit var addCitiesInteractor: JobUseCase
    @Inject
    lateinit var saveChosenCityInteractor: WeatherSettingsUseCase
    @Inject
    lateinit var deleteCityInteractor: LoadUseCase
    @Inject
    lateinit var updateCitiesInteractor: WeatherLocationUseCase

    @Inject
    lateinit var saveWidgetCityInteractor: WeatherCityController

    @Inject
    lateinit var eventBus: EventBus

    @InjectPresenter
    lateinit var presenter: CityListFragmentPresenter

    /**
     * Created in onCreate and kept for the fragment's lifetime; the swipe and drag callback works
     * on this adapter.
     */
    private var cityAdapter: CityListAdapter? = null

    /**
     * Drag and swipe are enabled only while this helper is attached, which setEditMode does in
     * edit mode only.
     */
    private lateinit var touchHelper: ItemTouchHelper

    internal var stateAdapter: CitySearchAdapter? = null

    private var menu: Menu? = null
    private var searchItem: MenuItem? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Read from the arguments in onCreate and passed to the presenter; it is false when no
     * arguments are set.
     */
    private var isForWidget = false

    override fun getLayoutRes() = R.layout.fragment_city_list

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the widget flag are set before super.onCreate, because providePresenter
        // reads these fields to build the presenter.
        activity?.let {
            WeatherComponentProvider.get(it)?.inject(this)
        }
        arguments?.let {
            isForWidget = it.getBoolean(IS_FOR_WIDGET)
        }
        super.onCreate(savedInstanceState)

        cityAdapter = CityListAdapter(this)
        stateAdapter = CitySearchAdapter(this)
        val callback = CityItemTouchCallback(cityAdapter!!)
        touchHelper = ItemTouchHelper(callback)
    }

    /**
     * Makes the menu's edit icon match the presenter's edit mode when the menu is created again,
     * so the icon stays right after recreation.
     */
    private fun updateEditIcon() {
        if (presenter.isEditMode) {
            menu?.findItem(R.id.mode_edit)?.setIcon(R.drawable.ic_check)
        } else {
            menu?.findItem(R.id.mode_edit)?.setIcon(R.drawable.ic_mode_edit)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.city_list_menu, menu)
        this.menu = menu

        setupSearchView()
        updateEditIcon()

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupRecyclerView() {
        recyclerView = view?.findViewById(R.id.cityRecyclerView)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    private fun setupSearchView() {
        searchItem = menu?.findItem(R.id.search)
        searchItem?.setOnActionExpandListener(this)
        // This cast throws if the search item has no SearchView action view.
        val searchView = searchItem?.actionView as SearchView

        searchView.queryHint = searchView.resources.getString(R.string.city_search)
        // Restores an open search and its text from the presenter; passing false means the
        // restored query is not submitted.
        if (presenter.isSearchActive) {
            searchItem?.expandActionView()
            searchView.setQuery(presenter.query, false)
        }

        if (presenter.isEditMode)
            searchItem?.isVisible = false

        // Each subscription installs a new query listener, so this call subscribes search for the
        // newly built menu.
        val observable = createQueryObservable(searchView)
        presenter.subscribeSearch(observable)

        WebViewHelper.styleSearchView(searchView)
    }

    override fun onStart() {
        super.onStart()
        // The check for a SearchView skips the new subscription when the menu is not built yet;
        // setupSearchView then subscribes once it is.
        presenter.loadCities()
        (searchItem?.actionView as? SearchView)?.let {
            presenter.subscribeSearch(createQueryObservable(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        val toolbar: Toolbar? = view?.findViewById(R.id.toolbar)
        toolbar?.setTitle(getString(R.string.city_selection))
        // This cast throws unless the host activity is an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On tablets the up arrow is shown as a close icon.
        if (requireContext().isTablet() && toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_close_white)
        }
    }

    /**
     * Search is cancelled on every stop; onStart subscribes it again for an existing menu, and
     * setupSearchView does so when the menu is recreated.
     */
    override fun onStop() {
        super.onStop()
        presenter.cancelSearch()
    }

    override fun onLifeCycle() {
        cityAdapter?.reset()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home and edit return the presenter's Boolean result; other items go to the default
        // handling.
        return when (item.itemId) {
            android.R.id.home -> {
                presenter.handleBack()
            }
            R.id.mode_edit -> {
                presenter.toggleEditMode()
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("ShowToast")
    private fun showDeletedSnackbar(weatherData: CityWeather, position: Int) {
        Snackbar.make(requireActivity().findViewById<View>(android.R.id.content)!!, R.string.city_was_deleted, Snackbar.LENGTH_LONG)
            .setAction(R.string.cancel) {
                presenter.clearPendingCity()
                cityAdapter?.insertItem(weatherData, position)
                cityAdapter?.notifyItemInserted(position)
            }
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    presenter.deletePendingCity()
                }
            })
            .show()
    }

    private fun createQueryObservable(searchView: SearchView): Observable<String> {
        // Nothing is emitted until the Observable is subscribed. Subscribing sets a listener tied
        // to that subscription's emitter. SearchView keeps only one query listener, so only the
        // latest subscription gets query text.
        return Observable.create({ emitter -> subscribeQueryListener(searchView, this, emitter) })
    }

    private fun subscribeQueryListener(searchView: SearchView, currentFragment: CityListFragment, emitter: ObservableEmitter<String>) {
        searchView.setOnQueryTextListener(SearchQueryListener(currentFragment, emitter))
    }

    override fun collapseSearch() {
        searchItem?.collapseActionView()
    }

    /**
     * The presenter's result decides whether the search view opens; returning false keeps it
     * collapsed.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return presenter.showSearch()
    }

    override fun onMenuItemActionCollapse(item: MenuItem) = presenter.hideSearch()

    override fun setEditMode(editMode: Boolean) {
        // Edit mode attaches the touch helper and hides search, so the list cannot be reordered
        // while it shows search results. The adapter is fully refreshed so that every row is bound
        // again in the new mode.
        if (editMode) {
            touchHelper.attachToRecyclerView(recyclerView)
            menu?.findItem(R.id.search)?.isVisible = false
            menu?.findItem(R.id.mode_edit)?.setIcon(R.drawable.ic_check)
        } else {
            touchHelper.attachToRecyclerView(null)
            menu?.findItem(R.id.search)?.isVisible = true
            menu?.findItem(R.id.mode_edit)?.setIcon(R.drawable.ic_mode_edit)
        }
        cityAdapter?.setEditMode(editMode)
        cityAdapter?.notifyDataSetChanged()
    }

    override fun goBack(result: Boolean) {
        // RESULT_OK is set only when result is true; otherwise the activity's result stays as it
        // was.
        if (result) {
            activity?.setResult(Activity.RESULT_OK)
        }
        activity?.onBackPressed()
    }

    override fun showError(error: Throwable) {
        // The three error states differ only in their icon and message; each retry button calls
        // reloadCities.
        if (error is NoInternetConnectionException) {
            cityAdapter?.showErrorState(R.drawable.connection_icon, R.string.network_error, R.string.load_again, object : EmptyStateView.ButtonClickListener {
                override fun onButtonClicked() {
                    presenter.reloadCities()
                }
            })
        } else if (error is CityNotFoundException) {
            cityAdapter?.showErrorState(R.drawable.error_icon, R.string.city_not_found, R.string.load_again, object : EmptyStateView.ButtonClickListener {
                override fun onButtonClicked() {
                    presenter.reloadCities()
                }
            })
        } else {
            cityAdapter?.showErrorState(R.drawable.error_icon, R.string.weather_loading_error, R.string.load_again, object : EmptyStateView.ButtonClickListener {
                override fun onButtonClicked() {
                    presenter.reloadCities()
                }
            })
        }
    }

    /**
     * Switches the shared RecyclerView to search results and hides the edit button while search is
     * open.
     */
    override fun showScreen() {
        recyclerView?.adapter = stateAdapter
        menu?.findItem(R.id.mode_edit)?.isVisible = false
    }

    /**
     * Puts the saved-cities adapter back and clears the old search results, so a later search
     * starts empty.
     */
    override fun hideScreen() {
        recyclerView?.adapter = cityAdapter
        stateAdapter?.clear()
        menu?.findItem(R.id.mode_edit)?.isVisible = true
    }

    override fun showQueryResult(cityModel: CityModel) {
        stateAdapter?.setCity(cityModel)
        stateAdapter?.notifyDataSetChanged()
    }

    override fun showQueryError(error: Throwable) {
        if (error is NoInternetConnectionException) {
            stateAdapter?.showError(R.string.network_error)
        } else if (error is DataNotFoundException) {
            stateAdapter?.showError(R.string.city_search_not_found)
        } else if (error is HttpException && error.code() == 404) {
            stateAdapter?.showError(R.string.city_search_not_found)
        } else {
            stateAdapter?.showError(R.string.city_search_error)
        }
        stateAdapter?.notifyDataSetChanged()
    }

    override fun showCityData(weatherModel: WeatherModel) {
        cityAdapter?.setItems(weatherModel.items)
        cityAdapter?.notifyDataSetChanged()
    }

    override fun onCityClicked(weatherData: CityWeather) {
        presenter.selectCity(weatherData.city)
    }

    /**
     * The row is removed from the list at once, but the city stays pending in the presenter until
     * the snackbar closes, so Cancel can still bring it back.
     */
    override fun onCityDeleted(weatherData: CityWeather, position: Int) {
        presenter.setPendingCity(weatherData.city)
        cityAdapter?.removeItem(position)
        showDeletedSnackbar(weatherData, position)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    override fun onAddCity(city: CityData) {
        presenter.addCity(city)
    }

    /**
     * Receives the cities in their new order after a drag and passes that order to the presenter.
     */
    override fun onCitiesReordered(cityDataList: List<CityData>) {
        presenter.updateCities(cityDataList)
    }

    @ProvidePresenter
    fun providePresenter(): CityListFragmentPresenter {
        // The arguments are passed by position, so their order must match the presenter
        // constructor's parameter order.
        return CityListFragmentPresenter(
            getWeatherInteractor,
            getCitiesInteractor,
            addCitiesInteractor,
            saveChosenCityInteractor,
            updateCitiesInteractor,
            deleteCityInteractor,
            saveWidgetCityInteractor,
            eventBus,
            isForWidget
        )
    }

    companion object Factory {
        private const val IS_FOR_WIDGET = "isForWidget"
        /**
         * Stores the flag in the fragment's arguments so it survives recreation; onCreate reads it
         * back.
         */
        fun newInstance(isForWidget: Boolean): Fragment {
            val fragment = CityListFragment()

            val bundle = Bundle()
            bundle.putBoolean(IS_FOR_WIDGET, isForWidget)
            fragment.arguments = bundle

            return fragment
        }
    }
}
