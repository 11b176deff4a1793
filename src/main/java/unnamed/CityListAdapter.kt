/*
 * Shows either the city list or a single state row; while state is set there is one row, whatever
 * items holds. The fragment feeds it through setItems, insertItem, removeItem and the state
 * methods, and CityItemTouchCallback drives moveItem, onSwiped and onDragFinished. Deletions are
 * only reported through Listener, never applied here. A drag does move rows locally, and the moved
 * flag ties its steps to a single report of the whole new order at the drop.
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
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.weather.R
import java.util.Collections

/**
 * The user's weather cities: one row per city (its name and current temperature), or one state
 * row (loading, or an error with a retry button) in place of the list. In edit mode each row shows
 * a drag handle and a delete button. No method here notifies the list unless it says so.
 */
class CityListAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the screen; onStartDrag receives the holder whose handle was pressed.
     */
    interface Listener {
        fun onCityClicked(weatherData: CityWeather)
        fun onCityDeleted(weatherData: CityWeather, position: Int)
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
        fun onCitiesReordered(cityDataList: List<City2>)
    }

    /**
     * A null retry means the loading spinner; a non-null one means an error row with that button.
     */
    private class StateRow(val imageRes: Int, val textRes: Int, val buttonRes: Int,
                           val retry: EmptyStateView.ButtonClickListener?)

    private val items = ArrayList<CityWeather>()
    private var state: StateRow? = null
    private var editMode = false
    /**
     * Any drag step sets it, and the drop report clears it, so a gesture without a step reports
     * nothing.
     */
    private var moved = false

    /** Shows the loading row in place of the cities, notifying the list. */
    @SuppressLint("NotifyDataSetChanged")
    fun reset() {
        items.clear()
        // Zero resources and no retry select the loading branch in onBindViewHolder.
        state = StateRow(0, 0, 0, null)
        notifyDataSetChanged()
    }

    /**
     * Drops the state row, so the cities show once the caller notifies the list.
     */
    fun setItems(cities: List<CityWeather>) {
        state = null
        items.clear()
        items.addAll(cities)
    }

    fun insertItem(weatherData: CityWeather, position: Int) {
        // The position is clamped into 0..size: 10 with 3 cities appends at index 3, and -1
        // inserts at 0. A state row, if shown, stays.
        items.add(position.coerceIn(0, items.size), weatherData)
    }

    /** Removes a city row, notifying the list. */
    fun removeItem(position: Int) {
        // Out-of-range positions, such as one from a stale holder, are ignored.
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setEditMode(editMode: Boolean) {
        // Handles and delete buttons change only when rows are rebound; the click handlers read
        // the flag at once.
        this.editMode = editMode
    }

    /** Shows one error row with a retry button in place of the cities, notifying the list. */
    @SuppressLint("NotifyDataSetChanged")
    fun showErrorState(imageRes: Int, textRes: Int, buttonRes: Int, listener: EmptyStateView.ButtonClickListener) {
        items.clear()
        state = StateRow(imageRes, textRes, buttonRes, listener)
        notifyDataSetChanged()
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition !in items.indices || toPosition !in items.indices) return
        // Swaps the two rows rather than removing and reinserting. For neighbouring rows, the
        // usual step of a drag, both give the same order.
        Collections.swap(items, fromPosition, toPosition)
        moved = true
        notifyItemMoved(fromPosition, toPosition)
    }

    /** A swiped row is deleted as through its delete button. */
    fun onSwiped(position: Int) {
        // Uses the same listener call as the delete button; removing the row is up to the
        // listener.
        if (position in items.indices) listener.onCityDeleted(items[position], position)
    }

    /** After a drop that changed the order, reports every city with its new position. */
    fun onDragFinished() {
        if (!moved) return
        moved = false
        // Each city is copied with its index as order: A, B, C dragged to C, A, B are reported as
        // C 0, A 1, B 2.
        listener.onCitiesReordered(items.mapIndexed { index, weather -> weather.city.copy(order = index) })
    }

    /**
     * One row while a state is set, even if items still holds cities.
     */
    override fun getItemCount(): Int = if (state != null) 1 else items.size

    override fun getItemViewType(position: Int): Int = if (state != null) TYPE_STATE else TYPE_CITY

    /**
     * The state view is built in code at full width; city rows inflate item_city.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_STATE) {
            StateViewHolder(EmptyStateView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        } else {
            CityViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_city, parent, false))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val current = state
        if (holder is StateViewHolder && current != null) {
            if (current.retry == null) {
                // The loading row is the one reset() installs.
                holder.view.showLoading(true)
            } else {
                holder.view.setViewData(current.imageRes, current.textRes, current.buttonRes, current.retry)
            }
            return
        }
        // Only city rows reach this point, because the view type follows state.
        holder as CityViewHolder
        val weather = items[position]
        holder.title.text = weather.title()
        holder.temperature.text = weather.current?.let {
            // The text is empty while the current weather has not loaded.
            TemperatureFormatter.format(holder.itemView.context.getString(R.string.temperature, Math.round(it.temperature)))
        } ?: ""
        holder.dragHandle.visibility = if (editMode) View.VISIBLE else View.GONE
        holder.delete.visibility = if (editMode) View.VISIBLE else View.GONE
        // In edit mode the temperature gives way to the edit controls.
        holder.temperature.visibility = if (editMode) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener {
            // editMode is read at tap time, so in edit mode a tap opens nothing, even before a
            // rebind.
            if (!editMode) listener.onCityClicked(weather)
        }
        holder.delete.setOnClickListener {
            // Reads the holder's position at click time, since rows may have moved after binding.
            // A removed row gives -1 and is ignored.
            val at = holder.adapterPosition
            if (at in items.indices) listener.onCityDeleted(items[at], at)
        }
        holder.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) listener.onStartDrag(holder)
            false
        }
    }

    class CityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a layout without these ids fails as soon as the holder is built.
         */
        val title: TextView = view.findViewById(R.id.city_title)!!
        val temperature: TextView = view.findViewById(R.id.city_temperature)!!
        val dragHandle: ImageView = view.findViewById(R.id.city_drag)!!
        val delete: ImageView = view.findViewById(R.id.city_delete)!!
    }

    private class StateViewHolder(val view: EmptyStateView) : RecyclerView.ViewHolder(view)

    private companion object {
        /**
         * View types: a city row or the single state row.
         */
        const val TYPE_CITY = 0
        const val TYPE_STATE = 1
    }
}
