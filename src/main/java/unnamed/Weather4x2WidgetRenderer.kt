/*
 * Renders a 4x2 weather widget in two ways: as an in-app preview built on a ViewGroup, and as
 * home-screen RemoteViews. renderPreview binds the background, current temperature, title, update
 * icon, weather icon, forecasts and info block directly on real views, using bitmap and color
 * helpers. For RemoteViews, updateRemoteViews fills in the content and updateTemperature chooses
 * which blocks are visible from the scale factor and height. Both paths cast the data to
 * InfoWidgetData, and the preview path requires every view id it looks up to exist in the layout.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.min
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.widget.provider.WeatherWidgetProvider4x2

/**
 * The six forecast slot ids go to the base class in display order, and bindForecastIcons fills
 * them by position.
 */
class Weather4x2WidgetRenderer(widgetId: Int) : BaseForecastWidget(
    widgetId,
    forecastViewList = listOf(
        R.id.forecast1,
        R.id.forecast2,
        R.id.forecast3,
        R.id.forecast4,
        R.id.forecast5,
        R.id.forecast6
    )
) {

    override fun getLayoutRes() = R.layout.weather_widget_4x2

    override fun renderPreview(widgetData: WidgetData, widgetConfig: WidgetConfig, viewGroup: ViewGroup) {
        applyWidgetBackground(widgetConfig, viewGroup)
        bindCurrentTemperature(widgetData, widgetConfig, viewGroup)
        bindTitle(widgetData, widgetConfig, viewGroup)
        bindUpdateIcon(widgetConfig, viewGroup)
        bindIcon(widgetData, widgetConfig, viewGroup)
        bindForecastIcons(widgetData, widgetConfig, viewGroup)
        bindWeatherInfoBlock(widgetData, widgetConfig, viewGroup)
    }

    private fun applyWidgetBackground(widgetConfig: WidgetConfig, group: ViewGroup) {
        // The !! makes a layout without this id fail immediately with a NullPointerException; the
        // other preview binders do the same.
        val container = group.findViewById<FrameLayout>(R.id.widgetContainer)!!

        container.setBackgroundColor(
            ContextCompat.getColor(
                group.context,
                getBackgroundColorRes(widgetConfig)
            )
        )

        // Set after the color so it applies to the drawable that setBackgroundColor leaves in
        // place. The value is inverted: a backgroundAlpha of 0 gives an opaque 255, and 255 gives
        // a fully transparent 0.
        container.background.alpha = 255 - widgetConfig.backgroundAlpha
    }

    private fun bindCurrentTemperature(
        widgetData: WidgetData,
        widgetConfig: WidgetConfig,
        group: ViewGroup
    ) {
        group.findViewById<ImageView>(R.id.currentTemperature)!!.setImageBitmap(
            renderCurrentTemperature(widgetConfig, widgetData, group.context)
        )
    }

    private fun bindTitle(
        widgetData: WidgetData,
        widgetConfig: WidgetConfig,
        group: ViewGroup
    ) {
        group.findViewById<TextView>(R.id.title)!!.apply {
            setTextColor(ContextCompat.getColor(group.context, getTextColorRes(widgetConfig)))
            text = buildTitle(widgetConfig, widgetData, group.context)
        }
    }

    private fun bindUpdateIcon(widgetConfig: WidgetConfig, group: ViewGroup) {
        group.findViewById<ImageView>(R.id.updateIcon)!!.apply {
            // The accent color is applied with SRC_IN, which keeps only the icon's shape and
            // replaces its own colors.
            setImageDrawable(ContextCompat.getDrawable(group.context, R.drawable.ic_update_dark))
            setColorFilter(
                ContextCompat.getColor(
                    group.context,
                    getAccentColorRes(widgetConfig)
                ),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun bindIcon(
        widgetData: WidgetData,
        widgetConfig: WidgetConfig,
        group: ViewGroup
    ) {
        group.findViewById<ImageView>(R.id.icon)!!.apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    group.context,
                    IconUtils.getWeatherIconRes(widgetData.iconCode, createIconSet(widgetConfig))
                )
            )

            // The icon is tinted only when both dark flags are set. Otherwise any earlier tint is
            // cleared so the icon shows its own colors.
            if (widgetConfig.isDarkTheme && widgetConfig.isDarkBackground) {
                setColorFilter(
                    ContextCompat.getColor(group.context, R.color.widget_text_color_dark),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                colorFilter = null
            }
        }
    }

    private fun bindForecastIcons(widgetData: WidgetData, widgetConfig: WidgetConfig, group: ViewGroup) {
        val bitmaps = createForecastBitmaps(widgetConfig, widgetData, group.context)
        // Bitmaps are matched to slots by index, so there must be no more than six of them; slots
        // without a bitmap keep their previous image.
        bitmaps.forEachIndexed { index, bitmap ->
            group.findViewById<ImageView>(getForecastViewList()[index])!!.setImageBitmap(bitmap)
        }
    }

    private fun bindWeatherInfoBlock(
        widgetData: WidgetData,
        widgetConfig: WidgetConfig,
        group: ViewGroup
    ) {
        // Throws ClassCastException for any other WidgetData type. After the cast, widgetData is
        // smart-cast for renderInfoBlock.
        widgetData as InfoWidgetData
        group.findViewById<ImageView>(R.id.weatherInfoBlock)!!
            .setImageBitmap(renderInfoBlock(widgetConfig, widgetData, group.context))
    }

    override fun getWidgetHeight(context: Context) =
        context.resources.getDimensionPixelSize(R.dimen.widget_preview_4x2_height)

    /**
     * Fits the preview inside the screen with a standard margin on each side and caps it at the
     * fixed preview width. Example: a 1080 px screen with 48 px margins allows 984, and a 900 px
     * cap gives 900.
     */
    override fun getWidgetWidth(context: Context) =
        min(
            DateUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.standard_margin) * 2,
            context.resources.getDimensionPixelSize(R.dimen.widget_4x1_preview_width)
        )

    /**
     * Smallest layout: only the small temperature and the small icon are shown, and every other
     * block is hidden.
     */
    private fun applyCompactVisibility(views: RemoteViews) = with(views) {
        setViewVisibility(R.id.horizontalCurrentBlock, GONE)
        setViewVisibility(R.id.title, GONE)
        setViewVisibility(R.id.smallCurrentTemperature, VISIBLE)
        setViewVisibility(R.id.smallIcon, VISIBLE)
        setViewVisibility(R.id.forecastBlock, GONE)
        setViewVisibility(R.id.weatherInfoBlock, GONE)
    }

    /**
     * Shows the header and the forecast block but hides forecast4 to forecast6 and the info block.
     * forecast1 to forecast3 are never set by these methods, so they keep their layout visibility.
     */
    private fun applyStandardVisibility(views: RemoteViews) = with(views) {
        setViewVisibility(R.id.horizontalCurrentBlock, VISIBLE)
        setViewVisibility(R.id.title, VISIBLE)
        setViewVisibility(R.id.smallCurrentTemperature, GONE)
        setViewVisibility(R.id.smallIcon, GONE)
        setViewVisibility(R.id.forecastBlock, VISIBLE)
        setViewVisibility(R.id.forecast4, GONE)
        setViewVisibility(R.id.forecast5, GONE)
        setViewVisibility(R.id.forecast6, GONE)
        setViewVisibility(R.id.weatherInfoBlock, GONE)
    }

    /**
     * Same as the standard set, plus forecast4 and the info block.
     */
    private fun applyExtendedVisibility(views: RemoteViews) = with(views) {
        setViewVisibility(R.id.horizontalCurrentBlock, VISIBLE)
        setViewVisibility(R.id.title, VISIBLE)
        setViewVisibility(R.id.smallCurrentTemperature, GONE)
        setViewVisibility(R.id.smallIcon, GONE)
        setViewVisibility(R.id.forecastBlock, VISIBLE)
        setViewVisibility(R.id.forecast4, VISIBLE)
        setViewVisibility(R.id.forecast5, GONE)
        setViewVisibility(R.id.forecast6, GONE)
        setViewVisibility(R.id.weatherInfoBlock, VISIBLE)
    }

    /**
     * All six forecasts and the info block are visible.
     */
    private fun applyFullVisibility(views: RemoteViews) = with(views) {
        setViewVisibility(R.id.horizontalCurrentBlock, VISIBLE)
        setViewVisibility(R.id.title, VISIBLE)
        setViewVisibility(R.id.smallCurrentTemperature, GONE)
        setViewVisibility(R.id.smallIcon, GONE)
        setViewVisibility(R.id.forecastBlock, VISIBLE)
        setViewVisibility(R.id.forecast4, VISIBLE)
        setViewVisibility(R.id.forecast5, VISIBLE)
        setViewVisibility(R.id.forecast6, VISIBLE)
        setViewVisibility(R.id.weatherInfoBlock, VISIBLE)
    }

    override fun updateTemperature(
        scaleFactor: Double,
        height: Int,
        remoteViews: RemoteViews,
        context: Context
    ) {
        // Tiers are checked from largest to smallest, both limits must hold, and the first match
        // wins. Example: scale 2.5 with height 200 fails the full tier on height and gets
        // extended, while scale 3 with height 90 fails every tier and gets compact.
        when {
            scaleFactor >= 2 && height >= 250 -> applyFullVisibility(remoteViews)
            scaleFactor >= 1.5 && height >= 180 -> applyExtendedVisibility(remoteViews)
            scaleFactor >= 1 && height >= 100 -> applyStandardVisibility(remoteViews)
            else -> applyCompactVisibility(remoteViews)
        }
    }

    override fun updateRemoteViews(
        widgetData: WidgetData,
        widgetConfig: WidgetConfig,
        remoteViews: RemoteViews,
        context: Context
    ) = remoteViews.run {
        // The InfoWidgetData cast comes after the earlier updates. If it fails, those updates have
        // already been applied to the RemoteViews.
        setBackgroundAlpha(widgetConfig, this, context)
        updateCurrentTemperatureViews(widgetData, widgetConfig, this, context, true)
        updateTitleViews(widgetData, widgetConfig, this, context)
        // The update click is bound to the 4x2 provider class.
        bindUpdateClick(widgetConfig, this, WeatherWidgetProvider4x2::class.java, context)
        updateIconViews(widgetData, widgetConfig, this, context)
        applyForecastBitmaps(widgetData, widgetConfig, this, context)
        bindOpenAppClick(widgetConfig, this, context)
        widgetData as InfoWidgetData
        updateInfoBlockViews(widgetConfig, widgetData, this, context)

        // Ends the run block with Unit, which is what this override returns.
        return@run
    }
}
