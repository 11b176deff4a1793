/*
 * Feeds the settings pages from the widgets list. Assigning a new list calls notifyDataSetChanged.
 * Because getItemPosition answers POSITION_NONE, the pager then drops and recreates every page, so
 * no page keeps showing a widget that has left the list. The behaviour flag resumes only the page
 * on screen.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData

/**
 * The profile's news widget settings: one page per placed widget, its settings screen in update
 * mode (each change is saved and shown on the widget at once; no "create" button).
 */
class NewsWidgetPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var widgets: List<NewsWidgetData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = widgets.size

    /**
     * The pager calls this only for positions below getCount, so the index stays within the
     * widgets list. Each call builds a new fragment from that widget's config.
     */
    override fun getItem(position: Int): Fragment = widgets[position].config.let {
        NewsConfigureWidgetFragment.newInstance(it.widgetType, it.id, true)
    }

    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE
}
