/*
 * Shows one ConfigureWidgetFragment page per placed widget, and rebuilds the pages whenever
 * setWidgets replaces the list.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment

/**
 * The profile's weather widget settings: one page per placed widget, its settings screen in update
 * mode (each change is saved and shown on the widget at once; no "create" button).
 */
class WidgetsPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var widgets: List<WeatherWidget> = emptyList()

    fun setWidgets(widgets: List<WeatherWidget>) {
        this.widgets = widgets
        notifyDataSetChanged()
    }

    override fun getCount() = widgets.size

    /**
     * The true flag opens the settings in update mode; it.index goes where WidgetScreens passes a
     * widget id.
     */
    override fun getItem(position: Int): Fragment = widgets[position].let {
        ConfigureWidgetFragment.newInstance(it.config.type, it.index, true)
    }

    /**
     * POSITION_NONE makes every page be recreated after notifyDataSetChanged, so no page keeps a
     * widget from the old list.
     */
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE
}
