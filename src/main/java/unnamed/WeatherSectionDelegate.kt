/*
 * Binds the digest's informers row from a SettingsState item. It shows or hides each informer by
 * whether the state holds its data, and routes taps to the section listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.news.presentation.ui.widget.DigestCurrencyView
import ru.fenroria.news.lib.news.presentation.ui.widget.DigestTrafficView
import ru.fenroria.news.lib.news.presentation.ui.widget.DigestWeatherView

/**
 * The informers' row: weather, traffic and currency rates, each shown only when known; a tap on
 * one opens its link (weather and currency have their own tabs, traffic its map page).
 */
class WeatherSectionDelegate(
    private val listener: SectionClickListener,
    private val glide: RequestManager,
    private val context: Context
) : AdapterDelegate<List<Any>>() {

    /**
     * Takes SettingsState items, which carry the informer data.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SettingsState

    /**
     * A bare anonymous holder: views are looked up on each bind rather than cached.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.row_digest_informers, false)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val state = items[position] as SettingsState
        // The !! means the row layout must contain all three informer ids, or binding throws.
        val weatherView = holder.itemView.findViewById<DigestWeatherView>(R.id.weatherInformer)!!
        val trafficView = holder.itemView.findViewById<DigestTrafficView>(R.id.trafficInformer)!!
        val currencyView = holder.itemView.findViewById<DigestCurrencyView>(R.id.currencyInformer)!!
        val weather = state.weather
        // Every bind sets visibility both ways, since a recycled row may still show an informer
        // from a previous state.
        weatherView.visibility = if (weather == null) View.GONE else View.VISIBLE
        // Weather and currency open by internal name, not by url.
        weather?.let { weatherView.bind(it, View.OnClickListener { _ -> listener.openInternalLink("weather") }) }
        val traffic = state.traffic
        trafficView.visibility = if (traffic == null) View.GONE else View.VISIBLE
        // A traffic item without a link opens an empty url string.
        traffic?.let { t -> trafficView.bind(t, View.OnClickListener { _ -> listener.openUrl(t.link ?: "", "") }) }
        val currency = state.currency
        currencyView.visibility = if (currency == null) View.GONE else View.VISIBLE
        currency?.let { currencyView.bind(it, View.OnClickListener { _ -> listener.openInternalLink("currency") }) }
    }
}
