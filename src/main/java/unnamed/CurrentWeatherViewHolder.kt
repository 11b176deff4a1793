/*
 * Holds one weather card and sends its expand clicks to a shared expand-state holder keyed by the
 * card's position. bind must run first, or clicks are ignored.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.ui.widget.CurrentWeatherView

class CurrentWeatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        CurrentWeatherView.OnExpandClickListener {

    private val weatherView: CurrentWeatherView = itemView.findViewById<CurrentWeatherView>(R.id.currentWeatherView)!!
    private var stateSaver: ExpandStateHolder? = null

    private var cityPosition: Int = 0

    init {
        weatherView.setOnExpandClickListener(this)
    }

    override fun onExpandRequested(expanded: Boolean): Boolean {
        // Stores the opposite of the current expanded flag, so a collapsed card is recorded as
        // expanded.
        stateSaver?.setExpanded(!expanded, cityPosition)
        return true
    }

    fun bind(city: City2, oe: WeatherInfo?, n: Int, stateSaver: ExpandStateHolder) {
        this.stateSaver = stateSaver
        this.cityPosition = n
        weatherView.bind(city, oe, stateSaver.isExpanded(n))
    }

}
