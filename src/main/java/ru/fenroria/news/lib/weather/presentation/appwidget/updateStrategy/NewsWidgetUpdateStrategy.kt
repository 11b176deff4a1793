/*
 * Defines what each widget size supplies: its layout, its preview size, its resize handling, and
 * how it draws one item or a list. It also holds the helpers these share. On the home screen a
 * strategy fills RemoteViews and NewsWidgetProvider pushes them. In the settings screen,
 * attachWidgetPreview inflates the layout at getWidgetWidth by getWidgetHeight and the
 * update*Preview methods fill it. widgetID keys both pending intents, so each widget's taps stay
 * separate.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RemoteViews
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

/**
 * How one news widget size shows its news: on the home screen through RemoteViews (one item, or a
 * list for the list widgets) and as the settings screen's preview on real views. The shared
 * parts (title, the tap that opens the news, the update button) are here.
 */
abstract class NewsWidgetUpdateStrategy(protected val widgetID: Int) {

    abstract val layoutRes: Int

    abstract fun getWidgetHeight(context: Context): Int

    abstract fun getWidgetWidth(context: Context): Int

    /** The widget was resized: [scale] is its width to height plus 0.5. */
    abstract fun resizeWidgetUI(scale: Double, widgetId: Int, remoteViews: RemoteViews, context: Context)

    abstract fun updateListWidgetPreview(widgetData: List<NewsDetailsWidget>, widgetConfig: NewsWidgetConfig,
                                         viewGroup: ViewGroup)

    abstract fun updateListWidgetUI(list: List<NewsDetailsWidget?>, widgetConfig: NewsWidgetConfig,
                                    views: RemoteViews, requireContext: Context)

    /** Makes a list widget reload its rows. */
    abstract fun notifyAppWidgetViewDataChanged(widgetId: Int, appWidgetManager: AppWidgetManager)

    abstract fun updateWidgetPreview(widgetData: NewsDetailsWidget, widgetConfig: NewsWidgetConfig,
                                     viewGroup: ViewGroup)

    abstract fun updateWidgetUI(widgetData: NewsDetailsWidget, widgetConfig: NewsWidgetConfig,
                                remoteViews: RemoteViews, context: Context)

    /** Puts the widget's layout, at its home-screen size, into the settings screen's preview. */
    fun attachWidgetPreview(viewGroup: ViewGroup, widgetType: NewsWidgetType) {
        // Clearing first keeps repeated calls, such as after a size change, from stacking
        // previews.
        viewGroup.removeAllViews()
        // The layout comes from widgetType, not from layoutRes. It is inflated without attaching,
        // so the FrameLayout params below decide its size and centre it.
        val view = LayoutInflater.from(viewGroup.context).inflate(widgetType.getViewRes(), viewGroup, false)
        view.layoutParams = FrameLayout.LayoutParams(getWidgetWidth(viewGroup.context),
            getWidgetHeight(viewGroup.context), Gravity.CENTER)
        viewGroup.addView(view)
    }

    protected fun setRemoteViewTitle(widget: NewsDetailsWidget, remoteViews: RemoteViews) {
        remoteViews.setTextViewText(R.id.appwidgetTitle, widget.title)
    }

    /** A tap on the widget opens the app on the news item (its id in [EXTRA_NEWS_ID]). */
    protected fun setRemoteViewWidgetClick(widget: NewsDetailsWidget, remoteViews: RemoteViews, context: Context) {
        // If the package has no launch intent, no tap action is set.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // the widget's id in the data keeps the pending intents of several widgets apart
        intent.data = Uri.Builder().appendPath("news_widget").appendPath("$widgetID").build()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(EXTRA_NEWS_ID, widget.id)
        // Using widgetID as the request code, together with the data, gives each widget its own
        // PendingIntent. FLAG_UPDATE_CURRENT refreshes the news id in an existing one, and
        // FLAG_IMMUTABLE keeps the receiver from altering it.
        val pendingIntent = PendingIntent.getActivity(context, widgetID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(R.id.appwidgetFrame, pendingIntent)
    }

    /** The update button asks the widget's provider ([clazz]) to refresh this widget. */
    protected fun setRemoteViewUpdateIcon(remoteViews: RemoteViews, clazz: Class<*>, context: Context) {
        remoteViews.setImageViewResource(R.id.appwidgetUpdateIcon, R.drawable.ic_update_dark)
        // ACTION_APPWIDGET_UPDATE carrying only this widget's id makes the provider's onUpdate
        // reload and reschedule just this widget.
        val intent = Intent(context, clazz).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            // The path news_widget_update plus the id keeps this intent distinct from other
            // widgets' refresh intents.
            data = Uri.Builder().appendPath("news_widget_update").appendPath("$widgetID").build()
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetID))
        }
        val pendingIntent = PendingIntent.getBroadcast(context, widgetID, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(R.id.appwidgetUpdateIcon, pendingIntent)
    }

    companion object {
        /**
         * The extra key under which the tapped news item's id reaches the launched activity.
         */
        const val EXTRA_NEWS_ID = "news_widget_news_id"
    }
}
