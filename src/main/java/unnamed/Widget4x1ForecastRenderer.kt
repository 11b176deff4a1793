/*
 * Draws the 4x1 widget like the 2x1 one, adding a forecast row filled from bitmaps made by
 * BaseForecastWidget, which receives the four slot ids in order. On the home screen,
 * updateRemoteViews fills RemoteViews and updateTemperature picks one of three layouts by
 * proportions. renderPreview paints the same content on real views for the settings screen.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.min
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x1

/**
 * The 4x1 forecast widget: the current weather as the 2x1 widget shows it and a row of forecast
 * slots (the next days, or the next times of day: see WidgetConfig.isWeekForecast).
 */
class Widget4x1ForecastRenderer(widgetId: Int) : BaseForecastWidget(
    widgetId,
    listOf(R.id.forecast1, R.id.forecast2, R.id.forecast3, R.id.forecast4)
) {

    override fun getLayoutRes(): Int = R.layout.weather_widget_4x1

    /**
     * The preview fits the screen with a standard margin on each side. A 1080 px screen with 48 px
     * margins leaves 984 px, so a 900 px preview dimen wins; on a narrower screen the margin-bound
     * width is used.
     */
    override fun getWidgetWidth(context: Context): Int = min(
        DateUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.standard_margin) * 2,
        context.resources.getDimensionPixelSize(R.dimen.widget_4x1_preview_width)
    )

    override fun getWidgetHeight(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.widget_preview_height)

    /**
     * Same order as the 2x1 renderer, with the forecast bitmaps applied before the open-app click
     * is bound.
     */
    override fun updateRemoteViews(widgetData: WidgetData, widgetConfig: WidgetConfig, remoteViews: RemoteViews,
                                   context: Context) {
        setBackgroundAlpha(widgetConfig, remoteViews, context)
        updateCurrentTemperatureViews(widgetData, widgetConfig, remoteViews, context)
        updateTitleViews(widgetData, widgetConfig, remoteViews, context)
        bindUpdateClick(widgetConfig, remoteViews, WeatherWidgetProvider4x1::class.java, context)
        updateIconViews(widgetData, widgetConfig, remoteViews, context)
        applyForecastBitmaps(widgetData, widgetConfig, remoteViews, context)
        bindOpenAppClick(widgetConfig, remoteViews, context)
    }

    override fun renderPreview(widgetData: WidgetData, widgetConfig: WidgetConfig, container: ViewGroup) {
        val background = container.findViewById<View>(R.id.widgetContainer)!!
        background.setBackgroundColor(ContextCompat.getColor(container.context, getBackgroundColorRes(widgetConfig)))
        // Transparency 0 gives a fully opaque background, and 255 makes it fully clear.
        background.background.alpha = 255 - widgetConfig.transparency
        container.findViewById<ImageView>(R.id.currentTemperature)!!
            .setImageBitmap(renderCurrentTemperature(widgetConfig, widgetData, container.context))
        container.findViewById<TextView>(R.id.title)!!.apply {
            setTextColor(ContextCompat.getColor(container.context, getTextColorRes(widgetConfig)))
            text = buildTitle(widgetConfig, widgetData, container.context)
        }
        container.findViewById<ImageView>(R.id.updateIcon)!!.apply {
            setImageDrawable(ContextCompat.getDrawable(container.context, R.drawable.ic_update_dark))
            setColorFilter(ContextCompat.getColor(container.context, getAccentColorRes(widgetConfig)),
                PorterDuff.Mode.SRC_IN)
        }
        container.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(ContextCompat.getDrawable(container.context,
            IconUtils.getWeatherIconRes(widgetData.iconCode, createIconSet(widgetConfig))))
        // Bitmaps map to slots by index, so there must be no more bitmaps than the four slot ids.
        createForecastBitmaps(widgetConfig, widgetData, container.context).forEachIndexed { index, bitmap ->
            container.findViewById<ImageView>(getForecastViewList()[index])!!.setImageBitmap(bitmap)
        }
    }

    /**
     * [ratio]: the widget's width to height plus 0.5; [width]: its width in dp. A short widget shows
     * the small temperature only, a middle one the current weather, a wide one the forecast too.
     */
    override fun updateTemperature(ratio: Double, width: Int, remoteViews: RemoteViews, context: Context) {
        // A forecast-sized widget also meets the current thresholds (2.5 ≥ 1.5 and 200 ≥ 100), so
        // the forecast never shows without the current block. At 250 by 60 dp the ratio is about
        // 4.17 + 0.5 = 4.67 with width 250, so everything shows. At 150 by 60 the ratio is 3.0 but
        // the width is under 200, so only the current block shows.
        val current = ratio >= 1.5 && width >= 100
        val forecast = ratio >= 2.5 && width >= 200
        remoteViews.setViewVisibility(R.id.horizontalCurrentBlock, if (current) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(R.id.title, if (current) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(R.id.smallCurrentTemperature, if (current) View.GONE else View.VISIBLE)
        remoteViews.setViewVisibility(R.id.smallIcon, if (current) View.GONE else View.VISIBLE)
        // Only the forecast row depends on the stricter thresholds.
        remoteViews.setViewVisibility(R.id.forecastBlock, if (forecast) View.VISIBLE else View.GONE)
    }
}
