/*
 * Binds CityHeaderItem rows of a weather list to the current-weather card, handing the view holder
 * the city, the current conditions and the row position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.weather.R

/**
 * The current weather card at the top of a city's weather page.
 */
class HeaderDelegate(private val stateHolder: ExpandStateHolder) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CityHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CurrentWeatherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_current_weather, parent, false))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast holds because the adapter binds only rows that isForViewType accepted; the same
        // stateHolder instance goes to every bind, so all cards share one expand state.
        val item = items[position] as CityHeaderItem
        (holder as CurrentWeatherViewHolder).bind(item.cityWeather.city(), item.cityWeather.current(), position, stateHolder)
    }
}
