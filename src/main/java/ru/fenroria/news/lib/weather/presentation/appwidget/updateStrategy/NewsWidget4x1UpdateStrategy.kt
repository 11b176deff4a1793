/*
 * Renders one news item into the 4x1 home-screen widget layout along two parallel paths that fill
 * the same view ids. updateWidgetPreview writes straight into a ViewGroup for an in-app preview.
 * updateWidgetUI records the same content on RemoteViews for the placed widget, and takes the
 * title, click handling and update icon from setters in NewsWidgetUpdateStrategy. On both paths,
 * comment and view counters that print as "0" are hidden, the current time appears only when the
 * config enables it, and the image URL is derived from the screen width. The preview size comes
 * from dimension resources, with the width capped by the screen.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.updateStrategy

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import com.bumptech.glide.Glide

import androidx.core.content.ContextCompat

import java.util.Date

import kotlin.math.min

import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x1

import unnamed.AppWidgetImageTarget
import unnamed.DateUtils
import unnamed.ImageUrlParams
import unnamed.ViewUtils

class NewsWidget4x1UpdateStrategy(widgetId: Int) : NewsWidgetUpdateStrategy(widgetId) {
    /**
     * Layout resource given to the base strategy; every R.id below is looked up in views of this
     * layout, and each findViewById result is force-unwrapped with !!, so a missing id throws.
     */
    override val layoutRes: Int = R.layout.new_widget_4x1

    override fun getWidgetHeight(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.widget_preview_height)
    }

    /**
     * The result is the smaller of two values: the screen width minus a standard margin on each
     * side, and the fixed 4x1 preview width. For example, with a 1080 px screen, 32 px margin and
     * 1000 px preview width, min(1016, 1000) gives 1000 px; a 720 px screen gives 656 px.
     */
    override fun getWidgetWidth(context: Context): Int {
        return min(
            DateUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.standard_margin) * 2,
            context.resources.getDimensionPixelSize(R.dimen.widget_4x1_preview_width)
        )
    }

    private fun setComments(widget: NewsDetailsWidget, group: ViewGroup) {
        val view = group.findViewById<TextView>(R.id.appwidgetComments)!!
        val viewImage = group.findViewById<ImageView>(R.id.appwidgetImageComments)!!
        val text = widget.commentsCount.toString()
        // A count that prints as "0" hides both the number and its icon; any other count makes the
        // number visible and writes it.
        if (text.isEmpty() || text == "0") {
            view.visibility = View.GONE
            viewImage.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    /**
     * The preview always uses the dark update drawable, resolved through the group's context.
     */
    private fun setIconUpdate(group: ViewGroup) {
        val view = group.findViewById<ImageView>(R.id.appwidgetUpdateIcon)!!
        view.setImageDrawable(ContextCompat.getDrawable(group.context, R.drawable.ic_update_dark))
    }

    private fun setImage(widget: NewsDetailsWidget, group: ViewGroup) {

        val imageView = group.findViewById<ImageView>(R.id.appwidgetImage)!!
        val url = widget.imageUrl
        val width = DateUtils.getScreenWidth(imageView.context)
        // The request URL combines the item's imageUrl with the full screen width through
        // ImageUrlParams and DateUtils.replaceSizeToken, so the requested size follows the device
        // rather than the preview box.
        val urlByWidth = ImageUrlParams(url, width = width).let { DateUtils.replaceSizeToken(it) }

        // Glide loads asynchronously, so the ImageView may still be empty when updateWidgetPreview
        // returns.
        Glide.with(imageView.context)
            .load(urlByWidth)
        .into(imageView)

    }

    private fun setRemoteViewComments(
        widget: NewsDetailsWidget,
        rv: RemoteViews
    ) {
        val text = widget.commentsCount.toString()
        // A zero count is expressed as GONE on both the icon and the text; a non-zero count only
        // records the text.
        if (text.isEmpty() || text == "0") {
            rv.setViewVisibility(R.id.appwidgetImageComments, View.GONE)
            rv.setViewVisibility(R.id.appwidgetComments, View.GONE)
        } else {
            rv.setTextViewText(R.id.appwidgetComments, text)
        }
    }

    private fun setRemoteViewTime(config: NewsWidgetConfig, rv: RemoteViews) {
        if (config.isUpdateTimeVisible) {
            // Stamps the wall-clock time at the moment this update runs, formatted by
            // DateUtils.formatTime.
            rv.setTextViewText(R.id.appwidgetTime, DateUtils.formatTime(Date().time))
            rv.setViewVisibility(R.id.appwidgetTime, View.VISIBLE)
        } else {
            rv.setViewVisibility(R.id.appwidgetTime, View.GONE)
        }
    }

    private fun setRemoteViewViews(
        widget: NewsDetailsWidget,
        rv: RemoteViews
    ) {
        val text = widget.viewsCount.toString()
        if (text.isEmpty() || text == "0") {
            rv.setViewVisibility(R.id.appwidgetImageViews, View.GONE)
            rv.setViewVisibility(R.id.appwidgetViews, View.GONE)
        } else {
            rv.setTextViewText(R.id.appwidgetViews, text)
        }
    }

    private fun setRemoveViewImage(
        widget: NewsDetailsWidget,
        rv: RemoteViews,
        context: Context
    ) {
        // The target is built from the context, the appwidgetImage id, these RemoteViews and the
        // base strategy's widgetID; Glide hands the decoded bitmap to it.
        val target = AppWidgetImageTarget(context, R.id.appwidgetImage, rv, widgetID)
        val url = widget.imageUrl
        val width = DateUtils.getScreenWidth(context)
        val urlByWidth = ImageUrlParams(url, width = width).let { DateUtils.replaceSizeToken(it) }
        // The application context ties the request to the app's lifecycle instead of the passed-in
        // context, and asBitmap makes Glide decode to a Bitmap for the custom target.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(urlByWidth)
            .into(target)
        // Set visible right away, before the asynchronous load has delivered anything.
        rv.setViewVisibility(R.id.appwidgetImage, View.VISIBLE)
    }

    private fun setTime(config: NewsWidgetConfig, group: ViewGroup) {
        val view = group.findViewById<TextView>(R.id.appwidgetTime)!!
        if (config.isUpdateTimeVisible) {
            view.text = DateUtils.formatTime(Date().time)
            ViewUtils.show(view)

        } else {
            ViewUtils.hide(view)

        }
    }

    private fun setTitle(widget: NewsDetailsWidget, group: ViewGroup) {
        val view = group.findViewById<TextView>(R.id.appwidgetTitle)!!
        view.text = widget.title
    }

    /**
     * Same zero-hiding rule as setComments, applied to the views counter and its icon.
     */
    private fun setViews(widget: NewsDetailsWidget, group: ViewGroup) {
        val view = group.findViewById<TextView>(R.id.appwidgetViews)!!
        val viewImage = group.findViewById<ImageView>(R.id.appwidgetImageViews)!!
        val text = widget.viewsCount.toString()
        if (text.isEmpty() || text == "0") {
            view.visibility = View.GONE
            viewImage.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    /**
     * This and the three list and data-change hooks below have empty bodies, so calling them
     * changes nothing; this class renders a single NewsDetailsWidget.
     */
    override fun resizeWidgetUI(
        scale: Double,
        widgetId: Int,
        remoteViews: RemoteViews,
        context: Context
    ) {

    }

    override fun updateListWidgetPreview(
        widgetData: List<NewsDetailsWidget>,
        widgetConfig: NewsWidgetConfig,
        viewGroup: ViewGroup
    ) {

    }

    override fun updateListWidgetUI(
        list: List<NewsDetailsWidget?>,
        widgetConfig: NewsWidgetConfig,
        views: RemoteViews,
        requireContext: Context
    ) {

    }

    override fun notifyAppWidgetViewDataChanged(widgetId: Int, appWidgetManager: AppWidgetManager) {

    }

    override fun updateWidgetPreview(
        widgetData: NewsDetailsWidget,
        widgetConfig: NewsWidgetConfig,
        viewGroup: ViewGroup
    ) {

        // Each setter touches only its own views, so the order here carries no dependency.
        setImage(widgetData, viewGroup)
        setTitle(widgetData, viewGroup)
        setTime(widgetConfig, viewGroup)
        setIconUpdate(viewGroup)
        setComments(widgetData, viewGroup)
        setViews(widgetData, viewGroup)
    }

    override fun updateWidgetUI(
        widgetData: NewsDetailsWidget,
        widgetConfig: NewsWidgetConfig,
        remoteViews: RemoteViews,
        context: Context
    ) {

        // The image request starts first, then the remaining fields are recorded on the same
        // RemoteViews; the update icon setter is given NewsWidgetProvider4x1 as the provider
        // class.
        setRemoveViewImage(widgetData, remoteViews, context)
        setRemoteViewTitle(widgetData, remoteViews)
        setRemoteViewTime(widgetConfig, remoteViews)
        setRemoteViewComments(widgetData, remoteViews)
        setRemoteViewViews(widgetData, remoteViews)
        setRemoteViewWidgetClick(widgetData, remoteViews, context)
        setRemoteViewUpdateIcon(remoteViews, NewsWidgetProvider4x1::class.java, context)
    }

}
