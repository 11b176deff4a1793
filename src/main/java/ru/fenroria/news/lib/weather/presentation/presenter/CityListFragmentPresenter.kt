/*
 * Drives the weather city list screen by loading city weather into a cached LoadState, rendering
 * it through the Moxy view state, and tracking edit mode, search visibility and a city awaiting
 * deletion. Adding, reordering, deleting and choosing cities go through the injected use cases,
 * and successful results are posted on the event bus. Search text arrives as an Observable in
 * subscribeSearch, whose Disposable is kept apart from the composite and released by cancelSearch
 * or onDestroy. In widget mode a selected city is stored for the widget instead.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.weather.presentation.view.CityListFragmentView
import unnamed.CitiesChangedEvent
import unnamed.CitiesQueryResult
import unnamed.CityChosenEvent
import unnamed.CityWeather
import unnamed.CityWeatherData
import unnamed.City2 as City
import io.reactivex.disposables.Disposable
import unnamed.EventBus
import unnamed.JobUseCase
import unnamed.LoadState
import unnamed.LoadUseCase
import io.reactivex.Observable
import unnamed.PlaceholderCallback
import unnamed.UpdateUseCase
import unnamed.WeatherCityController
import unnamed.WeatherInteractor
import unnamed.WeatherLocationUseCase
import unnamed.WeatherSettingsUseCase
import java.util.concurrent.TimeUnit

@InjectViewState
class CityListFragmentPresenter(
    private val getWeatherInteractor: WeatherInteractor,
    private val getCitiesInteractor: UpdateUseCase,
    private val addCitiesInteractor: JobUseCase,
    private val saveChosenCityInteractor: WeatherSettingsUseCase,
    private val updateCitiesInteractor: WeatherLocationUseCase,
    private val deleteCityInteractor: LoadUseCase,
    private val saveWidgetCityInteractor: WeatherCityController,
    private val eventBus: EventBus,
    private val widgetMode: Boolean
) : BasePresenter<CityListFragmentView>() {
    private var editMode: Boolean = false
    private var searchActive: Boolean = false
    private var searchSubscription: Disposable? = null
    /**
     * City whose deletion is deferred until deletePendingCity runs, for example when handleBack
     * leaves the screen; null means nothing is pending.
     */
    private var pendingCity: City? = null
    /**
     * Last state handed to showCitiesState; loadCities reads it to avoid starting a second load
     * while one is running.
     */
    private var citiesState: LoadState<List<CityWeather>> = LoadState.empty()
    private var searchResult: LoadState<List<City>> = LoadState.empty()
    /**
     * The search stream passes this property to searchCities rather than the emitted text, so the
     * caller must keep it current.
     */
    var query: String = ""
    val isEditMode: Boolean get() = editMode
    val isSearchActive: Boolean get() = searchActive

    private fun updateSearchView() {
        if(searchActive) {
            viewState.showScreen()
        } else {
            viewState.hideScreen()
        }
    }
    /**
     * Unless forced, a load already in progress is not duplicated and the cached loading state is
     * rendered again.
     */
    fun loadCities(force: Boolean = false) {
        if (!force && citiesState.isLoading)
            showCitiesState(citiesState)
        else
            loadWeather(force)
    }

    private fun loadWeather(force: Boolean = false) {
        addToComposite(getWeatherInteractor.observeWeather(force).map { LoadState.from(it) }.subscribe(this::showCitiesState) {})
    }

    private fun publishCitiesChanged() {
        eventBus.post(CitiesChangedEvent())
        loadWeather()
        viewState.collapseSearch()
    }

    private fun showCitiesState(loadState: LoadState<List<CityWeather>>) {
        val cities = loadState.data
        val error = loadState.error
        when {
            // While loading with no data, the loading view is shown only if nothing was shown
            // before, so a reload keeps the current list visible.
            loadState.isLoading && cities == null -> {
                if (citiesState.data == null)
                    viewState.onLifeCycle()
            }
            cities != null -> viewState.showCityData(CityWeatherData(cities))
            error != null -> viewState.showError(error)
        }
        citiesState = loadState
    }

    private fun chooseCity(city: City) {
        addToComposite(saveChosenCityInteractor.saveChosenCity(city).subscribe({
            if (it) eventBus.post(CityChosenEvent(city.id))
        }, {}))
    }

    fun handleBack(): Boolean {
        if (editMode) {
            // The first back press only leaves edit mode, and a later one deletes the pending city
            // and navigates away; returning true marks the press as handled.
            editMode = !editMode
            viewState.setEditMode(editMode)
        } else {
            deletePendingCity()
            viewState.goBack(widgetMode)
        }
        return true
    }

    fun reloadCities() {
        loadCities()
    }

    fun updateCities(cityItemList: List<City>) {
        addToComposite(updateCitiesInteractor.updateCities(cityItemList).subscribe({
            if (it) eventBus.post(PlaceholderCallback())
        }, {}))
    }

    fun toggleEditMode(): Boolean {
        editMode = !editMode
        viewState.setEditMode(editMode)
        return true
    }

    fun clearPendingCity() {
        pendingCity = null
    }

    fun addCity(city: City) {
        addToComposite(addCitiesInteractor.addCities(listOf(city)).subscribe({
            if (it) publishCitiesChanged()
        }, {}))
    }

    fun hideSearch(): Boolean {
        viewState.hideScreen()
        // showSearch forced edit mode off in the view, so it is restored here while the flag is
        // still set.
        if (editMode) {
            viewState.setEditMode(editMode)
        }
        searchActive = false
        return true
    }

    fun showSearch(): Boolean {
        viewState.showScreen()
        viewState.setEditMode(false)
        searchActive = true
        return true
    }

    fun deletePendingCity() {
        pendingCity?.let {
            addToComposite(deleteCityInteractor.deleteCity(it).subscribe({
                if (it) eventBus.post(CitiesChangedEvent())
            }, {}))
            // Cleared right after subscribing, so a repeated call cannot delete the same city
            // twice.
            pendingCity = null
        }
    }

    fun selectCity(city: City) {
        if (widgetMode)
            saveWidgetCity(city)
        else
            chooseCity(city)
        // Navigates back at once without waiting for the save.
        viewState.goBack(widgetMode)
    }

    fun cancelSearch() {
        searchSubscription?.dispose()
        searchSubscription = null
    }

    private fun showSearchResult() {
        val cities = searchResult.data
        val error = searchResult.error
        when {
            cities != null -> viewState.showQueryResult(CitiesQueryResult(cities))
            error != null -> viewState.showQueryError(error)
        }
    }

    fun subscribeSearch(queryObservable: Observable<String>) {
        // Debounce keeps only the last text after 300 ms of quiet, so typing "Mo" then "Mos"
        // quickly triggers one search; empty text is dropped, and switchMap discards an earlier
        // search still running.
        searchSubscription = queryObservable.debounce(300, TimeUnit.MILLISECONDS)
                .filter { it.isNotEmpty() }
                .switchMap {
                    getCitiesInteractor.searchCities(query)
                }.subscribe({
                    searchResult = it
                    showSearchResult()
                }, {})
    }

    override fun onDestroy() {
        super.onDestroy()
        // The search subscription is not in the composite, so it is disposed separately.
        searchSubscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateSearchView()
    }

    private fun saveWidgetCity(city: City) {
        saveWidgetCityInteractor.selectCity(city)
    }

    fun setPendingCity(city: City) {
        pendingCity = city
    }
}
