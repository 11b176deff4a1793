/*
 * Draws the news list widget in two ways. For the settings preview it uses real views filled by a
 * NewsListAdapter. On the home screen it uses RemoteViews, where the rows are supplied through a
 * RemoteViewsService intent. Single-item calls are routed into the list path as one-row lists, and
 * resizing leaves the layout unchanged. After updateListWidgetUI and updateAppWidget,
 * notifyAppWidgetViewDataChanged makes the list reload.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import com.google.gson.Gson
import java.util.Date
import kotlin.math.min
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x3
import ru.fenroria.news.lib.weather.presentation.appwidget.view.NewsListAdapter
import ru.fenroria.news.lib.weather.presentation.appwidget.view.NewsListWidgetService4x3
import unnamed.DateUtils

/**
 * The news list widget (4x3, and the list forms of the other sizes): its rows come from
 * NewsListWidgetService4x3, which gets the news in the intent ("bundle_item"/"list_news_widget")
 * and the widget's settings ("widgetConfig") to reload them by.
 */
class NewsWidget4x3UpdateStrategy(widgetId: Int) : NewsWidgetUpdateStrategy(widgetId) {
    override val layoutRes: Int = R.layout.news_widget_4x3

    override fun getWidgetHeight(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.widget_preview_4x2_height) * 3 / 2

    /**
     * The width is the screen width minus a margin on each side, capped at the 4x1 preview width.
     * For example, a 1080 px screen with 16 px margins gives 1048, so a 900 px preview width wins.
     */
    override fun getWidgetWidth(context: Context): Int = min(
        DateUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.standard_margin) * 2,
        context.resources.getDimensionPixelSize(R.dimen.widget_4x1_preview_width)
    )

    /** The list is not rescaled when the widget is resized. */
    override fun resizeWidgetUI(scale: Double, widgetId: Int, remoteViews: RemoteViews, context: Context) {
    }

    override fun updateListWidgetPreview(widgetData: List<NewsDetailsWidget>, widgetConfig: NewsWidgetConfig,
                                         viewGroup: ViewGroup) {
        viewGroup.findViewById<ListView>(R.id.appwidgetListView)!!.adapter = NewsListAdapter(widgetData)
        viewGroup.findViewById<View>(R.id.appwidgetEmptyView)!!.visibility =
            if (widgetData.isEmpty()) View.VISIBLE else View.GONE
        // When the update time is hidden, the preview's time text is blanked rather than hidden.
        viewGroup.findViewById<TextView>(R.id.appwidgetTimeList)!!.text =
            if (widgetConfig.isUpdateTimeVisible) DateUtils.formatTime(Date().time) else ""
    }

    override fun updateListWidgetUI(list: List<NewsDetailsWidget?>, widgetConfig: NewsWidgetConfig,
                                    views: RemoteViews, requireContext: Context) {
        // Extras alone do not make intents differ for the system's factory cache, so data is set
        // last. It holds the intent's URI so far plus the hash of the config's JSON, which also
        // gives a changed config a new factory.
        val intent = Intent(requireContext, NewsListWidgetService4x3::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetID)
            putExtra("widgetConfig", widgetConfig.widgetType.name)
            putExtra("bundle_item", Bundle().apply {
                // Null items are dropped and the rest are copied into an ArrayList, which the
                // service reads back under list_news_widget.
                putSerializable("list_news_widget", ArrayList(list.filterNotNull()))
            })
            // each widget gets its own factory: the intents differ by their data
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME) + "#" + Gson().toJson(widgetConfig).hashCode())
        }
        views.setRemoteAdapter(R.id.appwidgetListView, intent)
        // The list shows appwidgetEmptyView whenever its adapter has no rows.
        views.setEmptyView(R.id.appwidgetListView, R.id.appwidgetEmptyView)
        if (widgetConfig.isUpdateTimeVisible) {
            views.setTextViewText(R.id.appwidgetTimeList, DateUtils.formatTime(Date().time))
            views.setViewVisibility(R.id.appwidgetTimeList, View.VISIBLE)
        } else {
            // INVISIBLE, rather than GONE, keeps the time's space in the layout.
            views.setViewVisibility(R.id.appwidgetTimeList, View.INVISIBLE)
        }
        setRemoteViewUpdateIcon(views, NewsWidgetProvider4x3::class.java, requireContext)
    }

    override fun notifyAppWidgetViewDataChanged(widgetId: Int, appWidgetManager: AppWidgetManager) {
        // Tells this widget's list factory to fetch its rows again; only appwidgetListView is
        // refreshed.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.appwidgetListView)
    }

    /** The list widget shows no single item. */
    override fun updateWidgetPreview(widgetData: NewsDetailsWidget, widgetConfig: NewsWidgetConfig,
                                     viewGroup: ViewGroup) {
        updateListWidgetPreview(listOf(widgetData), widgetConfig, viewGroup)
    }

    override fun updateWidgetUI(widgetData: NewsDetailsWidget, widgetConfig: NewsWidgetConfig,
                                remoteViews: RemoteViews, context: Context) {
        // A single item becomes a one-row list and goes through the same RemoteViews path.
        updateListWidgetUI(listOf(widgetData), widgetConfig, remoteViews, context)
    }
}
