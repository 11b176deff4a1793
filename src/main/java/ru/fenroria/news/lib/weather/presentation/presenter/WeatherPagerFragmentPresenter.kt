/*
 * Drives a weather pager screen: it observes a list of city weather through an interactor, chooses
 * which page to show and pushes page state to a Moxy view. On first attach it listens to the
 * injected event bus, so that weather updates re-observe weather and city or placeholder events
 * reload it, then runs an initial refresh. weatherData caches the last Resource and decides
 * whether a reload is needed. selectedPosition comes from the payload, or from widgetCity until
 * the user picks a city.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import android.content.Context
import moxy.InjectViewState
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.ads.AdsComponent
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.weather.presentation.view.WeatherFragmentView
import unnamed.CitiesChangedEvent as CityChangedEvent
import unnamed.CityWeather
import unnamed.EventBus
import unnamed.EventBusMessage
import unnamed.EventBus as EventSource
import unnamed.PlaceholderCallback
import unnamed.Resource
import unnamed.Router
import unnamed.ScreenAction
import unnamed.TabType
import unnamed.WeatherComponent
import unnamed.WeatherInteractor
import unnamed.WeatherPageState
import unnamed.WeatherSettingsUseCase
import unnamed.WeatherUpdatedEvent
import unnamed.WidgetScreens

@InjectViewState
class WeatherPagerFragmentPresenter(
    private val getWeatherInteractor: WeatherInteractor,
    private val saveChosenCityInteractor: WeatherSettingsUseCase,
    private val router: Router,
    private val eventBus: EventSource,
    private val widgetCity: String,
    private val context: Context
) : BasePresenter<WeatherFragmentView>() {

    private var selectedPosition: Int = 0
    private var weatherData: Resource<CityWeather> = Resource.ok()
    /**
     * Stays true until selectCity runs; while true and widgetCity is non-empty, loads pick the
     * page by city name.
     */
    private var widgetCityPending: Boolean = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addToComposite(
            eventBus
                .events
                .subscribe { event ->
                    when (event) {
                        is WeatherUpdatedEvent -> subscribeWeather()
                        is CityChangedEvent -> loadWeather(false)
                        is PlaceholderCallback -> loadWeather(false)
                    }
                })
        refreshIfNeeded(false)
    }

    fun selectCity(position: Int) {
        // Does nothing while no weather list is cached.
        val city = weatherData.data()?.get(position)?.city() ?: return
        selectedPosition = position
        widgetCityPending = false
        val d =
            saveChosenCityInteractor.saveCity(city).subscribe({ }, { })
        addToComposite(d)
        viewState.updateData(WeatherPageState(weatherData.data()!!, selectedPosition))
    }

    fun navigateToCities() {
        router.navigateTo(WidgetScreens.cities())
    }

    fun refresh() = refreshIfNeeded(false)

    fun forceRefresh() = refreshIfNeeded(true)

    private fun refreshIfNeeded(bypassRefresh: Boolean) {
        // A load already in flight turns both refresh and forceRefresh into no-ops.
        if (weatherData.isLoading()) {
            return
        }
        // Only the first city is checked for staleness: a cached list whose first entry isOutdated
        // reloads, otherwise the cache is just re-rendered.
        val shouldLoad = bypassRefresh ||
            weatherData.data() == null ||
                    weatherData.data()?.firstOrNull()?.isOutdated() == true
        if (!shouldLoad) {
            renderState(weatherData)
            return
        }

        loadWeather(bypassRefresh)
    }


    private fun applyResult(weather: Resource<CityWeather>) {
        weatherData = weather
        // the first payload element holds the saved page position
        selectedPosition = (weather.payload()?.get(0) as? Int) ?: 0
        // The non-null assertion holds because subscribeWeather calls this only for results with
        // data.
        viewState.updateData(WeatherPageState(weather.data()!!, selectedPosition))

    }

    private fun renderState(weather: Resource<CityWeather>) {
        when {
            // Branch order matters: loading with nothing ever cached calls onLifeCycle, while
            // loading over an older cache only shows the label.
            weather.isLoading() && weather.data() == null && weatherData.data() == null -> viewState.onLifeCycle()
            weather.isLoading() && weather.data() == null && weatherData.data() != null -> viewState.showLoadingLabel()
            weather.isLoading() && weather.data() != null -> {
                viewState.showWeatherData(WeatherPageState(weather.data()!!, selectedPosition))
                viewState.showLoadingLabel()
            }
            weather.data() != null -> {
                viewState.showWeatherData(WeatherPageState(weather.data()!!, selectedPosition))
                // Only finished data posts the forecast event.
                openForecast()
            }
            // An error is shown only when the resource carries no data.
            weather.error() != null ->
                viewState.showError(weather.error()!!)
        }
    }

    private fun subscribeWeather() {
        getWeatherInteractor
            .observeWeather(false)
            .subscribe({ weather ->
                if (weather.data() != null) {
                    applyResult(weather)
                }
            }, { })
            .also {
                addToComposite(it)
            }
    }

    private fun loadWeather(bypassRefresh: Boolean) {
        getWeatherInteractor
            .observeWeather(bypassRefresh)
            .subscribe({ weather ->
                selectedPosition = if (widgetCity.isNotEmpty() && widgetCityPending)
                    findCityIndex(weather, widgetCity)
                else
                    (weather.payload()?.get(0) as? Int) ?: 0
                // Rendering happens before the cache is replaced, so renderState compares against
                // the previous weatherData.
                renderState(weather)
                weatherData = weather
            }, { weatherData = Resource.ok() })
            .also {
                addToComposite(it)
            }
    }

    private fun openForecast() {
        // Posts through EventBus directly rather than through the injected eventBus.
        EventBus.post(EventBusMessage(TabType.Wheather, ScreenAction.FORECAST))
    }

    /**
     * Returns the index of the first exact name match, or 0 for null, empty or unmatched data.
     */
    private fun findCityIndex(weather: Resource<CityWeather>?, widgetCity: String): Int {
        val data = weather?.data()
        if (data.isNullOrEmpty()) {
            return 0
        }
        for (i in data.indices) {
            if (data[i].city().name() == widgetCity) {
                return i
            }
        }
        return 0
    }

    /**
     * Both casts throw if the application is not a CoreApp or its component is not a
     * WeatherComponent.
     */
    fun getWeatherComponent(): WeatherComponent =
        (context.applicationContext as CoreApp).appComponent() as WeatherComponent

    fun getAdsComponent() : AdsComponent = AdsComponent(context.applicationContext, (context.applicationContext as CoreApp).getAdsConfig())
}
