/*
 * Draws the 2x1 widget in two ways: as RemoteViews on the home screen, and as real views for the
 * settings preview. Colours, transparency and icon set come from WidgetConfig and values from
 * WidgetData, through WeatherWidgetRenderer's helpers. updateTemperature switches between the full
 * and narrow layouts from the widget's proportions.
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
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider2x1

/**
 * The 2x1 weather widget: the city (with the update time when asked), the current temperature
 * with today's high and low, the weather icon and the update button. A narrow widget shows only
 * the small temperature and icon.
 */
class Widget2x1Renderer(widgetId: Int) : WeatherWidgetRenderer(widgetId) {

    override fun getLayoutRes(): Int = R.layout.weather_widget_2x1

    /**
     * Preview size only: the 2x1 preview width dimen and the shared preview height dimen.
     */
    override fun getWidgetWidth(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.widget_2x1_preview_width)

    override fun getWidgetHeight(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.widget_preview_height)

    /**
     * Each step fills its own views. The update click is bound with the 2x1 provider class.
     */
    override fun updateRemoteViews(widgetData: WidgetData, widgetConfig: WidgetConfig, remoteViews: RemoteViews,
                                   context: Context) {
        setBackgroundAlpha(widgetConfig, remoteViews, context)
        updateCurrentTemperatureViews(widgetData, widgetConfig, remoteViews, context)
        updateTitleViews(widgetData, widgetConfig, remoteViews, context)
        bindUpdateClick(widgetConfig, remoteViews, WeatherWidgetProvider2x1::class.java, context)
        updateIconViews(widgetData, widgetConfig, remoteViews, context)
        bindOpenAppClick(widgetConfig, remoteViews, context)
    }

    /**
     * Mirrors updateRemoteViews on ordinary views. Every lookup uses !!, so the layout must
     * contain each id.
     */
    override fun renderPreview(widgetData: WidgetData, widgetConfig: WidgetConfig, container: ViewGroup) {
        val background = container.findViewById<View>(R.id.widgetContainer)!!
        background.setBackgroundColor(ContextCompat.getColor(container.context, getBackgroundColorRes(widgetConfig)))
        // Opacity is the inverse of the configured transparency: transparency 55 gives alpha 200,
        // so transparency must stay within 0 to 255.
        background.background.alpha = 255 - widgetConfig.transparency
        container.findViewById<ImageView>(R.id.currentTemperature)!!
            .setImageBitmap(renderCurrentTemperature(widgetConfig, widgetData, container.context))
        container.findViewById<TextView>(R.id.title)!!.apply {
            setTextColor(ContextCompat.getColor(container.context, getTextColorRes(widgetConfig)))
            text = buildTitle(widgetConfig, widgetData, container.context)
        }
        container.findViewById<ImageView>(R.id.updateIcon)!!.apply {
            // SRC_IN keeps the icon's shape and paints it wholly in the accent colour.
            setImageDrawable(ContextCompat.getDrawable(container.context, R.drawable.ic_update_dark))
            setColorFilter(ContextCompat.getColor(container.context, getAccentColorRes(widgetConfig)),
                PorterDuff.Mode.SRC_IN)
        }
        container.findViewById<ImageView>(R.id.icon)!!.setImageDrawable(ContextCompat.getDrawable(container.context,
            IconUtils.getWeatherIconRes(widgetData.iconCode, createIconSet(widgetConfig))))
    }

    /** [ratio]: the widget's width to height plus 0.5; [width]: its width in dp. */
    override fun updateTemperature(ratio: Double, width: Int, remoteViews: RemoteViews, context: Context) {
        // A 160 by 80 dp widget gives ratio 2.0 + 0.5 = 2.5 with width 160, so it is wide. At 90
        // dp wide it is narrow whatever its ratio.
        val wide = ratio >= 1.5 && width >= 100
        remoteViews.setViewVisibility(R.id.horizontalCurrentBlock, if (wide) View.VISIBLE else View.GONE)
        remoteViews.setViewVisibility(R.id.title, if (wide) View.VISIBLE else View.GONE)
        // The small views are the exact opposite of the full ones, so one of the two sets is
        // always shown.
        remoteViews.setViewVisibility(R.id.smallCurrentTemperature, if (wide) View.GONE else View.VISIBLE)
        remoteViews.setViewVisibility(R.id.smallIcon, if (wide) View.GONE else View.VISIBLE)
    }
}
