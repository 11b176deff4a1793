/*
 * Holds either the found cities or one error row; errorRes 0 means there is no error, since 0 is
 * never a valid resource id. setCity, showError and clear change only the data, so the caller must
 * notify the list. A tap on a city row passes that row's City2 to the listener.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.weather.R

/**
 * The results of a city search: one row per city found (a tap adds it), or one row with the
 * search's error message. Empty until a search answers.
 */
class CitySearchAdapter(private val listener: Listener) : RecyclerView.Adapter<CitySearchAdapter.RowHolder>() {

    interface Listener {
        fun onAddCity(city: City2)
    }

    private val cities = ArrayList<City2>()
    private var errorRes: Int = 0

    fun setCity(result: CitiesQueryResult) {
        errorRes = 0
        cities.clear()
        cities.addAll(result.cities)
    }

    fun showError(messageRes: Int) {
        cities.clear()
        errorRes = messageRes
    }

    fun clear() {
        cities.clear()
        errorRes = 0
    }

    override fun getItemCount(): Int = if (errorRes != 0) 1 else cities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_city_search, parent, false))

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        if (errorRes != 0) {
            // An error row may reuse a recycled city row, so its click listener is dropped and
            // clicks are turned off.
            holder.title.setText(errorRes)
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
            return
        }
        val city = cities[position]
        holder.title.text = city.title
        // The lambda captures this row's city, which stays the shown one until the row is rebound.
        holder.itemView.setOnClickListener { listener.onAddCity(city) }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.city_search_title)!!
    }
}
