/*
 * Renders one news item into the 4x2 widget layout by the same two paths as the 4x1 strategy.
 * updateWidgetPreview writes into a ViewGroup, and updateWidgetUI records on RemoteViews for the
 * placed widget. Counters that print as "0" are hidden together with their icons, and the update
 * time is shown only when the config enables it. The image is requested at a URL derived from the
 * screen width. Title, click handling and the update icon on the RemoteViews path come from
 * setters in NewsWidgetUpdateStrategy, with NewsWidgetProvider4x2 named as the provider.
 * setRemoteViewComments and setRemoteViewViews are public here, unlike their private 4x1
 * counterparts.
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
import ru.fenroria.news.lib.weather.presentation.appwidget.provider.NewsWidgetProvider4x2

import unnamed.AppWidgetImageTarget
import unnamed.DateUtils
import unnamed.ImageUrlParams
import unnamed.ViewUtils

class NewsWidget4x2UpdateStrategy(widgetId: Int) :
    NewsWidgetUpdateStrategy(widgetId) {
    /**
     * The R.id lookups below are made against views of this layout; each findViewById result is
     * force-unwrapped, so a missing id throws.
     */
    override val layoutRes: Int = R.layout.new_widget_4x2

    override fun getWidgetHeight(context: Context): Int {
        // Height comes from the 4x2-specific preview dimension, the only sizing difference from
        // the 4x1 strategy.
        return context.resources.getDimensionPixelSize(R.dimen.widget_preview_4x2_height)
    }

    /**
     * Width still uses widget_4x1_preview_width, capped by the screen width minus two standard
     * margins. For example, a 720 px screen with 32 px margins and a 1000 px resource gives
     * min(656, 1000) = 656 px.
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
        // A "0" count hides the number and its icon; any other count makes the number visible and
        // writes it.
        if (text.isEmpty() || text == "0") {
            view.visibility = View.GONE
            viewImage.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    private fun setIconUpdate(group: ViewGroup) {
        // The preview always shows the dark update drawable, resolved through the group's context.
        val view = group.findViewById<ImageView>(R.id.appwidgetUpdateIcon)!!
        view.setImageDrawable(ContextCompat.getDrawable(group.context, R.drawable.ic_update_dark))
    }

    private fun setImage(widget: NewsDetailsWidget, group: ViewGroup) {

        val imageView = group.findViewById<ImageView>(R.id.appwidgetImage)!!
        val url = widget.imageUrl
        val width = DateUtils.getScreenWidth(imageView.context)
        // The URL is sized to the whole screen width via ImageUrlParams and
        // DateUtils.replaceSizeToken, not to the preview's own width.
        val urlByWidth = ImageUrlParams(url, width = width).let { DateUtils.replaceSizeToken(it) }
        // The load is asynchronous; the preview can show without the image for a moment.
        Glide.with(imageView.context)
            .load(urlByWidth)
            .into(imageView)

    }

    /**
     * Public, so other callers can apply the comments rule to any RemoteViews built from this
     * layout.
     */
    fun setRemoteViewComments(
        widgetData: NewsDetailsWidget,
        remoteViews: RemoteViews
    ) {
        val text = widgetData.commentsCount.toString()
        // Zero becomes GONE on both icon and text; a non-zero count only records the text.
        if (text.isEmpty() || text == "0") {
            remoteViews.setViewVisibility(R.id.appwidgetImageComments, View.GONE)
            remoteViews.setViewVisibility(R.id.appwidgetComments, View.GONE)
        } else {
            remoteViews.setTextViewText(R.id.appwidgetComments, text)
        }
    }

    private fun setRemoteViewTime(
        widgetConfig: NewsWidgetConfig,
        remoteViews: RemoteViews
    ) {
        // When enabled, the label holds the time this update ran, from
        // DateUtils.formatTime(Date().time); otherwise it is removed from the layout with GONE.
        if (widgetConfig.isUpdateTimeVisible) {
            remoteViews.setTextViewText(
                R.id.appwidgetTime,
                DateUtils.formatTime(Date().time)
            )
            remoteViews.setViewVisibility(R.id.appwidgetTime, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.appwidgetTime, View.GONE)
        }
    }

    /**
     * Public, like setRemoteViewComments, and uses the same zero-hiding rule for the views
     * counter.
     */
    fun setRemoteViewViews(
        widgetData: NewsDetailsWidget,
        remoteViews: RemoteViews
    ) {
        val text = widgetData.viewsCount.toString()
        if (text.isEmpty() || text == "0") {
            remoteViews.setViewVisibility(R.id.appwidgetImageViews, View.GONE)
            remoteViews.setViewVisibility(R.id.appwidgetViews, View.GONE)
        } else {
            remoteViews.setTextViewText(R.id.appwidgetViews, text)
        }
    }

    private fun setRemoveViewImage(
        widgetData: NewsDetailsWidget,
        remoteViews: RemoteViews,
        context: Context
    ) {
        // The target gets the context, the appwidgetImage id, these RemoteViews and the inherited
        // widgetID; Glide delivers the decoded bitmap to it.
        val target =
            AppWidgetImageTarget(context, R.id.appwidgetImage, remoteViews, widgetID)
        val url = widgetData.imageUrl
        val width = DateUtils.getScreenWidth(context)
        val urlByWidth = ImageUrlParams(url, width = width).let { DateUtils.replaceSizeToken(it) }

        // The application context binds the request to the app's lifecycle instead of the caller's
        // context, and asBitmap decodes to a Bitmap for the custom target.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(urlByWidth)
            .into(target)
        // Marked visible immediately, before the asynchronous bitmap arrives.
        remoteViews.setViewVisibility(R.id.appwidgetImage, View.VISIBLE)
    }

    private fun setTime(widgetConfig: NewsWidgetConfig, viewGroup: ViewGroup) {
        val view = viewGroup.findViewById<TextView>(R.id.appwidgetTime)!!
        // Writes the current time and shows the label through ViewUtils only when the config
        // allows it; otherwise ViewUtils hides it.
        if (widgetConfig.isUpdateTimeVisible) {
            view.text = DateUtils.formatTime(Date().time)
            ViewUtils.show(view)

        } else {
            ViewUtils.hide(view)

        }
    }

    private fun setTitle(widgetData: NewsDetailsWidget, viewGroup: ViewGroup) {
        val view = viewGroup.findViewById<TextView>(R.id.appwidgetTitle)!!
        view.text = widgetData.title
    }

    /**
     * Same rule as setComments, for the views counter and its icon.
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
     * This and the following list, preview-list and data-change hooks have empty bodies; only the
     * single-item methods below draw anything.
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
        // Each setter writes to its own views, so the order carries no dependency.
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
        // The image request is started first, then the text, time, counters, click handling and
        // update icon are recorded on the same RemoteViews.
        setRemoveViewImage(widgetData, remoteViews, context)
        setRemoteViewTitle(widgetData, remoteViews)
        setRemoteViewTime(widgetConfig, remoteViews)
        setRemoteViewComments(widgetData, remoteViews)
        setRemoteViewViews(widgetData, remoteViews)
        setRemoteViewWidgetClick(widgetData, remoteViews, context)
        setRemoteViewUpdateIcon(
            remoteViews,
            NewsWidgetProvider4x2::class.java,
            context
        )
    }

}
