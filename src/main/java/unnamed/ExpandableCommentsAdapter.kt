/*
 * Displays a city's weather as a list with an optional header, then one row per astro entry, then
 * an ad placeholder at index 2 when ads and the header are on. Row types, view creation and
 * binding are handed to an AdapterDelegatesManager. The header, weather and ads delegates receive
 * this adapter so they can read and change expansion. Expansion of the header is saved in
 * SharedPreferences, while other rows keep theirs in a BooleanArray indexed by adapter position.
 * The host saves and restores that array through a Bundle. setItems must run to fill the list, and
 * setExpanded needs the adapter to be attached so that it can scroll.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import ru.fenroria.news.lib.core.ads.AdsStorage

class ExpandableCommentsAdapter(
    context: Context,
    private val adsEnabled: Boolean,
    adsStorage: AdsStorage,
    adBlock: AdBlock,
    preferencesFacade: PreferencesFacade
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ExpandStateHolder {
    private lateinit var recyclerView: RecyclerView
    private val delegatesManager: AdapterDelegatesManager<List<Any>> = AdapterDelegatesManager<List<Any>>()
    private var items: MutableList<Any> = mutableListOf()
    /**
     * Indexed by adapter position and null until setItems or restoreState; slot 0 is ignored while
     * a header is shown, because the header reads preferences instead.
     */
    private var expandedStates: BooleanArray? = null
    private val preferences: SharedPreferences = context.getSharedPreferences(
        "ru.fenroria.news.e1.weather_prefs", Context.MODE_PRIVATE
    )
    private var hasHeader = false

    /**
     * Reallocates only when the array is missing or its size differs from itemCount, so a restored
     * array of the right size keeps its values. Example: a header plus three astro rows with ads
     * gives five items, header, astro, ad, astro, astro, so the new array is [false, true, false,
     * false, false]. Without a header, every row starts expanded.
     */
    private fun initExpandedStates(withHeader: Boolean) {
        if (expandedStates == null || expandedStates!!.size != itemCount) {
            expandedStates = BooleanArray(itemCount)

            if (withHeader) {
                if (expandedStates!!.size > 1) {
                    expandedStates!![1] = true
                }
            } else {
                for (i in expandedStates!!.indices) {
                    expandedStates!![i] = true
                }
            }
        }
    }

    /**
     * The header position writes the preference, and any other position is stored only if it lies
     * inside the array; out-of-range positions are dropped, but the row is still re-bound.
     */
    override fun setExpanded(expanded: Boolean, position: Int) {
        if (hasHeader && position == 0) {
            preferences.edit().putBoolean("current_view state", expanded).apply()
        } else if (expandedStates != null && expandedStates!!.size > position) {
            expandedStates!![position] = expanded
        }

        notifyItemChanged(position)

        // The scroll is posted on the main looper 200 ms later, after notifyItemChanged was
        // requested. It reads the lateinit recyclerView, so it throws if the adapter was never
        // attached.
        if (expanded && position != 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ scrollRecyclerTo(this, position) }, 200)
        }
    }

    /**
     * Out-of-range positions and a null array read as collapsed, and the header defaults to
     * collapsed when no preference has been saved.
     */
    override fun isExpanded(position: Int): Boolean {
        return if (hasHeader && position == 0) {
            preferences.getBoolean("current_view state", false)
        } else expandedStates != null && expandedStates!!.size > position && expandedStates!![position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(items, position)
    }

    /**
     * Replaces the array outright, and it may become null if the bundle has no entry; the next
     * setItems keeps it only when its size matches the new item count.
     */
    fun restoreState(savedInstanceState: Bundle) {
        expandedStates =
            savedInstanceState.getBooleanArray("wa expanded")
    }

    fun saveState(outState: Bundle) {
        outState.putBooleanArray("wa expanded", expandedStates)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(items, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegatesManager.onCreateViewHolder(parent, viewType)
    }

    /**
     * A null city leaves the old items and states untouched. Otherwise the list is rebuilt before
     * initExpandedStates, because that method sizes the array from itemCount.
     */
    fun setItems(cityWeather: CityWeather?, withHeader: Boolean) {
        if (cityWeather == null) return
        hasHeader = withHeader
        items.clear()
        if (hasHeader)
            items.add(
                CityHeaderItem(
                    cityWeather.title(),
                    cityWeather.subtitle(),
                    cityWeather
                )
            )
        items.addAll(cityWeather.astroInfos().map { AstroItem(it) })
        // The ad needs at least the header and two astro rows, so inserting it at 2 always puts it
        // after the first astro row.
        if (adsEnabled && hasHeader && items.size > 2) {
            items.add(2, AdPlaceholder())
        }
        initExpandedStates(withHeader)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }

    companion object {
        private fun scrollRecyclerTo(adapter: ExpandableCommentsAdapter, position: Int) {
            adapter.recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * AdapterDelegatesManager numbers view types in the order delegates are added, so this order
     * fixes each delegate's view type. The ads delegate takes its enabled flag from
     * preferencesFacade, separately from the adsEnabled constructor flag that controls whether the
     * placeholder is inserted.
     */
    init {
        delegatesManager.addDelegate(HeaderDelegate(this))
        delegatesManager.addDelegate(WeatherDelegate(this))
        delegatesManager.addDelegate(AdsDelegate(adBlock, adsStorage, preferencesFacade.areAdsEnabled()))
    }
}
