/*
 * Plugs forecast-day rows into an adapter-delegates list of mixed items.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.weather.R

/**
 * A forecast day row of a city's weather page; tapping it expands the day's four parts.
 */
class WeatherDelegate(private val stateHolder: ExpandStateHolder) : AdapterDelegate<List<Any>>() {

    /**
     * Claims only AstroItem entries, so every other item type is left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is AstroItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        WeatherDayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_day, parent, false))

    /**
     * Casts the holder to the type created above. It passes the position along with the one
     * stateHolder shared by every row, so expansion is not tracked by the recycled holder alone.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as WeatherDayViewHolder).bind((items[position] as AstroItem).astroInfo, position, stateHolder)
    }
}
