/*
 * Renders the 4x1 weather info widget in two ways. renderPreview draws directly into an inflated
 * view tree for an in-app preview, and updateRemoteViews fills RemoteViews for the home-screen
 * widget through update helpers. Both paths cover the background, current temperature, title,
 * update control, weather icon and an info block, and both require the data to be InfoWidgetData.
 * updateTemperature chooses one of three visibility sets from its two size inputs, and the size
 * methods bound the preview's dimensions.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x1Info

class WeatherInfo4x1Widget(widgetId: Int) : WeatherWidgetRenderer(widgetId) {
    @LayoutRes
    private val layoutId: Int

    init {
        layoutId = R.layout.weather_widget_4x1_info
    }

    @LayoutRes
    override fun getLayoutRes(): Int {
        return layoutId
    }

    private fun tintBackground(widgetConfig: WidgetConfig, container: ViewGroup) {
        // This !! lookup and the ones below require each id to be in the layout, or rendering
        // throws.
        val widgetBackground = container.findViewById<FrameLayout>(R.id.widgetContainer)!!
        widgetBackground.setBackgroundColor(ContextCompat.getColor(container.context, getBackgroundColorRes(widgetConfig)))
        // Transparency is subtracted from full opacity, so it should lie in 0..255. A transparency
        // of 55 gives alpha 200, and 0 leaves the background opaque.
        widgetBackground.background.alpha = 255 - widgetConfig.transparency
    }

    private fun drawTemperature(widgetData: WidgetData, widgetConfig: WidgetConfig, container: ViewGroup) {
        val currentTemperature = container.findViewById<ImageView>(R.id.currentTemperature)!!
        val bitmap = renderCurrentTemperature(widgetConfig, widgetData, container.context)
        currentTemperature.setImageBitmap(bitmap)
    }

    private fun drawWeatherInfo(widgetData: WidgetData, widgetConfig: WidgetConfig, container: ViewGroup) {
        val infoBlock = container.findViewById<ImageView>(R.id.weatherInfoBlock)!!
        // The cast throws ClassCastException unless the data is InfoWidgetData.
        val bitmap = renderInfoBlock(widgetConfig, widgetData as InfoWidgetData, container.context)
        infoBlock.setImageBitmap(bitmap)
    }

    private fun drawIcon(widgetData: WidgetData, widgetConfig: WidgetConfig, container: ViewGroup) {
        val iconsSet = createIconSet(widgetConfig)

        val iconRes = IconUtils.getWeatherIconRes(widgetData.iconCode, iconsSet)

        val icon = container.findViewById<ImageView>(R.id.icon)!!
        icon.setImageDrawable(ContextCompat.getDrawable(container.context, iconRes))

        // Only a monochrome icon on the light theme is tinted dark. Otherwise the filter is
        // cleared, so a tint from an earlier render does not stay on the view.
        if (widgetConfig.isMonochromeIcon && widgetConfig.isLightTheme) {
            icon.setColorFilter(
                ContextCompat.getColor(container.context, R.color.widget_text_color_dark),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            icon.colorFilter = null
        }
    }

    private fun drawTitle(widgetData: WidgetData, widgetConfig: WidgetConfig, container: ViewGroup) {
        val title = container.findViewById<TextView>(R.id.title)!!
        title.setTextColor(ContextCompat.getColor(container.context, getTextColorRes(widgetConfig)))
        title.text = buildTitle(widgetConfig, widgetData, container.context)
    }

    private fun drawUpdateIcon(widgetConfig: WidgetConfig, container: ViewGroup) {
        val updateIcon = container.findViewById<ImageView>(R.id.updateIcon)!!
        updateIcon.setImageDrawable(
            ContextCompat.getDrawable(
                container.context,
                R.drawable.ic_update_dark
            )
        )
        // The update icon is always tinted with the accent color, whatever the theme.
        updateIcon.setColorFilter(
            ContextCompat.getColor(container.context, getAccentColorRes(widgetConfig)),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun renderPreview(widgetData: WidgetData, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        tintBackground(widgetConfig, viewGroup)
        drawTemperature(widgetData, widgetConfig, viewGroup)
        drawTitle(widgetData, widgetConfig, viewGroup)
        drawUpdateIcon(widgetConfig, viewGroup)

        drawIcon(widgetData, widgetConfig, viewGroup)

        drawWeatherInfo(widgetData, widgetConfig, viewGroup)
    }

    override fun updateRemoteViews(
        widgetData: WidgetData,
        widgetConfig: WidgetConfig,
        remoteViews: RemoteViews,
        context: Context
    ) {
        setBackgroundAlpha(widgetConfig, remoteViews, context)
        updateCurrentTemperatureViews(widgetData, widgetConfig, remoteViews, context)
        updateTitleViews(widgetData, widgetConfig, remoteViews, context)
        bindUpdateClick(widgetConfig, remoteViews, WeatherWidgetProvider4x1Info::class.java, context)
        updateIconViews(widgetData, widgetConfig, remoteViews, context)

        bindOpenAppClick(widgetConfig, remoteViews, context)

        // Same InfoWidgetData precondition as in the preview path.
        updateInfoBlockViews(widgetConfig, widgetData as InfoWidgetData, remoteViews, context)
    }

    override fun getWidgetHeight(context: Context): Int {
        // Height is a fixed dimension, independent of screen size.
        return context.resources.getDimensionPixelSize(R.dimen.widget_preview_height)
    }

    override fun getWidgetWidth(context: Context): Int {
        // Available width is the screen width minus a standard margin on each side, capped at the
        // 4x1 preview width. A 1080 px screen with 48 px margins gives 984, and a 900 px preview
        // width caps that at 900.
        val screenWidth = (DisplayUtils.getScreenWidth(context)
                - context.resources.getDimensionPixelSize(R.dimen.standard_margin) * 2)

        return screenWidth.coerceAtMost(
            context.resources
                .getDimensionPixelSize(R.dimen.widget_4x1_preview_width)
        )
    }

    override fun updateTemperature(
        temperature: Double,
        width: Int,
        remoteViews: RemoteViews,
        context: Context
    ) {
        // Both conditions must hold for a tier. Temperature 3.0 with width 150 fails the large
        // check on width and shows the medium layout, while 1.0 with width 300 falls through to
        // the small layout.
        if (temperature >= 2.5 && width >= 200) {
            showLargeLayout(remoteViews)
        } else if (temperature >= 1.5 && width >= 100) {
            showMediumLayout(remoteViews)
        } else {
            showSmallLayout(remoteViews)
        }
    }

    /**
     * Each show method sets all five views, so switching tiers fully replaces the previous
     * visibility. The small tier swaps the horizontal block and title for the compact temperature
     * and icon, and it hides the info block.
     */
    private fun showSmallLayout(views: RemoteViews) {
        views.setViewVisibility(R.id.horizontalCurrentBlock, View.GONE)
        views.setViewVisibility(R.id.title, View.GONE)
        views.setViewVisibility(R.id.smallCurrentTemperature, View.VISIBLE)
        views.setViewVisibility(R.id.smallIcon, View.VISIBLE)
        views.setViewVisibility(R.id.weatherInfoBlock, View.GONE)
    }

    private fun showMediumLayout(views: RemoteViews) {
        views.setViewVisibility(R.id.horizontalCurrentBlock, View.VISIBLE)
        views.setViewVisibility(R.id.title, View.VISIBLE)
        views.setViewVisibility(R.id.smallCurrentTemperature, View.GONE)
        views.setViewVisibility(R.id.smallIcon, View.GONE)
        views.setViewVisibility(R.id.weatherInfoBlock, View.GONE)
    }

    /**
     * The large tier matches the medium one, except that the info block is also shown.
     */
    private fun showLargeLayout(views: RemoteViews) {
        views.setViewVisibility(R.id.horizontalCurrentBlock, View.VISIBLE)
        views.setViewVisibility(R.id.title, View.VISIBLE)
        views.setViewVisibility(R.id.smallCurrentTemperature, View.GONE)
        views.setViewVisibility(R.id.smallIcon, View.GONE)
        views.setViewVisibility(R.id.weatherInfoBlock, View.VISIBLE)
    }
}
