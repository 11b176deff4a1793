/*
 * Fills a RecyclerView with city weather rows, or with a single empty-state or placeholder row,
 * through a delegation adapter, and handles swipe and drag callbacks. A drag reorders the items
 * list one step at a time. When the drag ends, the cities' new positions are written back and
 * handed to the listener. addItem and setItems change items without sending any adapter
 * notification, unlike the empty-state, placeholder and removal methods.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import java.util.Collections
import unnamed.City2 as City

class WeatherListAdapter(
    private val listener: ItemInteractionListener
) : DelegationAdapter<Any, List<CityWeather>>(), SwipeDragCallback.TouchActionListener {

    interface ItemInteractionListener {
        fun onItemSelected(weatherData: CityWeather)
        fun onItemInserted(weatherData: CityWeather, index: Int)
        fun onViewHolderAttached(holder: RecyclerView.ViewHolder)
        fun onItemsUpdated(items: List<City>)
    }

    private var isDraggable = false
    /**
     * The delegate is built with the initial false value; later changes reach it only through
     * setEnabled.
     */
    private var weatherDelegate = WeatherAdapterDelegate(isDraggable, listener)

    init {
        delegatesManager.apply {
            addDelegate(weatherDelegate)
            addDelegate(PlaceholderDelegate())
        }
    }

    fun addItem(weatherData: CityWeather, index: Int) {
        items.add(index, CityWeatherItem(weatherData))
    }

    fun setItems(model: List<CityWeather>) {
        items.clear()
        items.addAll(model.map { CityWeatherItem(it) })
    }

    fun showEmptyState(
        emptyImageRes: Int,
        titleRes: Int,
        descRes: Int,
        listener: EmptyStateView.ButtonClickListener
    ) {
        // Replaces all rows with one empty-state row and refreshes the whole list.
        items.clear()
        val emptyStateModel =
            EmptyStateConfig(
                titleRes = titleRes,
                imageRes = emptyImageRes,
                descRes = descRes,
                listener = listener
            )
        items.add(EmptyStateItem(emptyStateModel))
        notifyDataSetChanged()
    }

    fun showPlaceholder() {
        items.clear()
        val emptyStateModel = EmptyStateConfig(
            isPlaceholder = true
        )
        val placeholderItem = EmptyStateItem(emptyStateModel)
        items.add(placeholderItem)
        notifyDataSetChanged()
    }

    /**
     * Adjacent swaps shift every item between the two positions by one. For example, moving 0 to 3
     * swaps (0,1), (1,2) and (2,3), so the dragged item lands at 3 and the others move up.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemSwiped(position: Int) {
        removeAt(position)
    }

    /**
     * Only city weather rows contribute. Each city object is changed in place to take its index in
     * items, so positions skip the indices held by other rows.
     */
    override fun onDragFinished() {
        val list = ArrayList<City>()
        items.forEachIndexed { index, any ->
            val city = (any as? CityWeatherItem)?.cityWeather?.city
            city?.apply {
                this.position = index
                list.add(this)
            }
        }
        listener.onItemsUpdated(list)
    }

    /**
     * There is no bounds check, so an out-of-range position throws from the list before any
     * notification is sent.
     */
    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setEnabled(draggable: Boolean) {
        isDraggable = draggable
        weatherDelegate.setEnabled(draggable)
    }

}
