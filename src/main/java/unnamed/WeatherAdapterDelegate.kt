/*
 * isForViewType claims the CityWeatherItem rows, onCreateViewHolder inflates item_city into a
 * CityViewHolder, and onBindViewHolder fills it and attaches tap and touch handlers. isDraggable
 * is shared state that is read both at bind time and inside the tap handler. So setEnabled changes
 * the tap behaviour of rows already on screen at once, but their layout only when they are bound
 * again.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.weather.R

/**
 * Draws a [CityWeatherItem] row of [WeatherListAdapter]: the city's name and current temperature.
 * While draggable the row shows its drag handle instead of the temperature, a touch on the handle
 * hands the row to the listener (to start the drag) and a tap selects nothing.
 */
class WeatherAdapterDelegate(
    private var isDraggable: Boolean,
    private val listener: WeatherListAdapter.ItemInteractionListener
) : AdapterDelegate<List<Any>>() {

    /** Takes effect on the rows bound next. */
    fun setEnabled(draggable: Boolean) {
        isDraggable = draggable
    }

    /**
     * Only the element type matters: each CityWeatherItem position gets this delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CityWeatherItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CityViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val weather = (items[position] as CityWeatherItem).cityWeather
        holder as CityViewHolder
        holder.title.text = weather.title()
        // With no current weather the text is empty. Otherwise the temperature is rounded to the
        // nearest whole degree (21.5 gives 22, -0.4 gives 0, -2.5 gives -2), put into the string
        // resource, and then formatted. The text is set even in drag mode, where it is only
        // hidden.
        holder.temperature.text = weather.current?.let {
            TemperatureFormatter.format(holder.itemView.context.getString(R.string.temperature, Math.round(it.temperature)))
        } ?: ""
        // Exactly one of the temperature and the handle is VISIBLE.
        holder.temperature.visibility = if (isDraggable) View.GONE else View.VISIBLE
        holder.dragHandle.visibility = if (isDraggable) View.VISIBLE else View.GONE
        // The flag is read when the row is tapped, not when it is bound.
        holder.itemView.setOnClickListener {
            if (!isDraggable) listener.onItemSelected(weather)
        }
        // Only ACTION_DOWN hands the holder over, so the drag starts as soon as the handle is
        // touched. In non-drag mode the handle is GONE and receives no touches.
        holder.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) listener.onViewHolderAttached(holder)
            // Returning false leaves the event unconsumed, so the handle's own touch handling
            // still runs.
            false
        }
    }

    /**
     * Looks up its three views once, at creation. The !! makes a missing id fail right there
     * rather than at bind time.
     */
    private class CityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.city_title)!!
        val temperature: TextView = view.findViewById(R.id.city_temperature)!!
        val dragHandle: ImageView = view.findViewById(R.id.city_drag)!!
    }
}
