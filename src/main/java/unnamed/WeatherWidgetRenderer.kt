/*
 * Provides the shared base for weather widget renderers. Subclasses supply the layout, the preview
 * size and the abstract update methods, building them from the protected helpers here. Every
 * colour choice derives from WidgetConfig's isDarkTheme and isAccented flags. Styled text is drawn
 * into offscreen views and captured as Bitmaps, which are pushed into RemoteViews by view id along
 * with colours, visibility and click PendingIntents. The only state is widgetId, which tags both
 * click intents so that each widget instance gets its own PendingIntent.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import java.util.Locale
import ru.fenroria.news.lib.weather.R

/**
 * widgetId is fixed per renderer; it goes into the update broadcast's extra and into the data Uri
 * of both click intents.
 */
abstract class WeatherWidgetRenderer(private val widgetId: Int) {

    companion object

    protected abstract fun getLayoutRes(): Int

    /**
     * addPreview assigns these values directly to the layout params, so they must be pixel sizes
     * or a LayoutParams constant.
     */
    protected abstract fun getWidgetWidth(context: Context): Int

    protected abstract fun getWidgetHeight(context: Context): Int

    protected fun getBackgroundColorRes(widgetConfig: WidgetConfig) = if (widgetConfig.isDarkTheme)
        R.color.widget_background_light else R.color.widget_background_dark

    /**
     * Accent takes priority over theme: an accented widget gets SunIconSet whatever isDarkTheme
     * is, and every other combination gets CloudIconSet.
     */
    protected fun createIconSet(widgetConfig: WidgetConfig) = when {
        widgetConfig.isAccented -> SunIconSet()
        widgetConfig.isDarkTheme -> CloudIconSet()
        else -> CloudIconSet()
    }

    abstract fun updateRemoteViews(widgetData: WidgetData, widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context)

    abstract fun renderPreview(widgetData: WidgetData, widgetConfig: WidgetConfig, container: ViewGroup)

    abstract fun updateTemperature(temperature: Double, colorRes: Int, remoteViews: RemoteViews, context: Context)

    /**
     * Accented dark uses the dark text colour, plain dark uses info_grey, and any light theme,
     * accented or not, uses the light text colour.
     */
    protected fun getInfoColorRes(widgetConfig: WidgetConfig) = when {
        widgetConfig.isAccented && widgetConfig.isDarkTheme -> R.color.widget_text_color_dark
        widgetConfig.isDarkTheme -> R.color.info_grey
        else -> R.color.widget_text_color_light
    }

    protected fun getTextColorRes(widgetConfig: WidgetConfig) = if (widgetConfig.isDarkTheme)
        R.color.widget_text_color_dark else R.color.widget_text_color_light

    /**
     * The outdated notice wins even when showTitle is set. Otherwise showTitle puts the formatted
     * timestamp and the title through the widget_title format, and without it the bare configured
     * title is shown.
     */
    protected fun buildTitle(widgetConfig: WidgetConfig, widgetData: WidgetData, context: Context): String
            = when {
        widgetData.isOutdated -> context.resources.getString(R.string.data_is_outdated)
        widgetConfig.showTitle -> context.resources.getString(
                R.string.widget_title,
                ImageUrlDateUtils.formatTime(widgetData.timestamp),
                widgetConfig.title
        )
        else -> widgetConfig.title
    }

    /**
     * Branches like getInfoColorRes, except that plain dark uses widget_blue; bindUpdateClick
     * tints the update icon with it.
     */
    protected fun getAccentColorRes(widgetConfig: WidgetConfig) = when {
        widgetConfig.isAccented && widgetConfig.isDarkTheme -> R.color.widget_text_color_dark
        widgetConfig.isDarkTheme -> R.color.widget_blue
        else -> R.color.widget_text_color_light
    }

    /**
     * SRC_IN keeps only the icon's alpha shape and fills it with the info colour; this acts on a
     * real ImageView inside an offscreen render, not through RemoteViews.
     */
    protected fun tintIcon(view: ImageView, widgetConfig: WidgetConfig) {
        view.setColorFilter(ContextCompat.getColor(view.context,
                getInfoColorRes(widgetConfig)), PorterDuff.Mode.SRC_IN)
    }

    /**
     * ColorUtils.setAlphaComponent throws when alpha falls outside 0..255, so transparency must
     * stay within 0..255. For example, transparency 64 gives alpha 191, and 255 gives a fully
     * see-through background.
     */
    protected fun setBackgroundAlpha(widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        val baseColor = ContextCompat.getColor(context, getBackgroundColorRes(widgetConfig))
        // transparency is subtracted from full opacity to get the alpha
        val updatedColor = ColorUtils.setAlphaComponent(baseColor, 255 - widgetConfig.transparency)
        remoteViews.setInt(R.id.widgetContainer, "setBackgroundColor", updatedColor)
    }

    protected fun updateCurrentTemperatureViews(widgetData: WidgetData, widgetConfig: WidgetConfig,
                                                remoteViews: RemoteViews, context: Context,
                                                useFullSize: Boolean = false) {

        // The large slot always gets the full rendering with the max/min line. With useFullSize,
        // the small slot gets that same full rendering instead of the temperature-only one.
        val currentTemperature = renderCurrentTemperature(widgetConfig, widgetData, context)
        val smallCurrentTemperature = if (useFullSize)
            renderCurrentTemperature(widgetConfig, widgetData, context)
        else
            renderSmallCurrentTemperature(widgetConfig, widgetData, context)

        remoteViews.setImageViewBitmap(R.id.currentTemperature, currentTemperature)
        remoteViews.setImageViewBitmap(R.id.smallCurrentTemperature, smallCurrentTemperature)
        // The temperature is an image: its text is the images' description (read aloud by TalkBack).
        val temperatureText = TemperatureFormatter.format(widgetData.temperature.toString())
        remoteViews.setContentDescription(R.id.currentTemperature, temperatureText)
        remoteViews.setContentDescription(R.id.smallCurrentTemperature, temperatureText)
    }

    protected fun updateInfoBlockViews(widgetConfig: WidgetConfig, infoWidgetData: InfoWidgetData,
                                       remoteViews: RemoteViews, context: Context) {
        val infoBlock = renderInfoBlock(widgetConfig, infoWidgetData, context)
        remoteViews.setImageViewBitmap(R.id.weatherInfoBlock, infoBlock)
    }

    protected fun updateIconViews(widgetData: WidgetData, widgetConfig: WidgetConfig,
                                  remoteViews: RemoteViews, context: Context) {
        // Both icon slots show the same resource, chosen by iconCode from the icon set.
        val iconSet = createIconSet(widgetConfig)
        remoteViews.setImageViewResource(R.id.icon, IconUtils.getWeatherIcon(widgetData.iconCode, iconSet))
        remoteViews.setImageViewResource(R.id.smallIcon, IconUtils.getWeatherIcon(widgetData.iconCode, iconSet))

        if (widgetConfig.isAccented && widgetConfig.isDarkTheme) {
            val colorRes = R.color.widget_text_color_dark
            remoteViews.setInt(R.id.icon, "setColorFilter", ContextCompat.getColor(context, colorRes))
            remoteViews.setInt(R.id.smallIcon, "setColorFilter", ContextCompat.getColor(context, colorRes))
        } else {
            // Colour 0 is fully transparent, so the SRC_ATOP tint applied by setColorFilter(int)
            // leaves the icon's own colours. Setting it explicitly replaces any tint from an
            // earlier accented dark update.
            remoteViews.setInt(R.id.icon, "setColorFilter", 0)
            remoteViews.setInt(R.id.smallIcon, "setColorFilter", 0)
        }
    }

    protected fun updateTitleViews(widgetData: WidgetData, widgetConfig: WidgetConfig,
                                   remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.title, buildTitle(widgetConfig, widgetData, context))
        remoteViews.setTextColor(R.id.title, ContextCompat.getColor(context,
                getTextColorRes(widgetConfig)))
    }

    protected fun bindUpdateClick(widgetConfig: WidgetConfig, remoteViews: RemoteViews,
                                  clazz: Class<*>, context: Context) {
        remoteViews.setImageViewResource(R.id.updateIcon, R.drawable.ic_update_dark)
        remoteViews.setInt(R.id.updateIcon, "setColorFilter", ContextCompat.getColor(context,
                getAccentColorRes(widgetConfig)))

        // The broadcast targets clazz directly and carries widgetId under widget_id, so the
        // receiver can tell which widget to refresh.
        val updateIntent = Intent(context, clazz).apply {
            action = "weather_widget_update_key"
            data = buildWidgetUri(widgetId)
            putExtra("widget_id", widgetId)
        }

        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE keeps its contents fixed for the widget host.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, updateIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        remoteViews.setOnClickPendingIntent(R.id.updateClickRegion, pendingIntent)
    }

    protected fun bindOpenAppClick(widgetConfig: WidgetConfig, remoteViews: RemoteViews, context: Context) {
        val openAppIntent: Intent?
        try {
            // getLaunchIntentForPackage returns null when the package has no launch entry; the
            // null-safe chain below then sets no click action on widgetContainer.
            openAppIntent = context.packageManager
                    ?.getLaunchIntentForPackage(context.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            return
        }
        openAppIntent?.data = buildWidgetUri(widgetId)
        // Clears any existing task of the app and starts a new one, so a tap always lands on the
        // launch activity carrying the widget_city extra.
        openAppIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        openAppIntent?.putExtra("widget_city", widgetConfig.city)
        openAppIntent?.let {
            val openAppPendingIntent = PendingIntent.getActivity(
                    context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            remoteViews.setOnClickPendingIntent(R.id.widgetContainer, openAppPendingIntent)
        }
    }

    /**
     * Builds a path-only relative Uri; for example, widgetId 42 gives "42". PendingIntents with
     * the same request code 0 are matched by Intent.filterEquals, which compares data but not
     * extras. This Uri keeps each widget's PendingIntent separate, so FLAG_UPDATE_CURRENT can't
     * overwrite another widget's widget_id.
     */
    private fun buildWidgetUri(widgetId: Int): Uri {
        val builder = Uri.Builder()
        builder.appendPath("$widgetId")
        return builder.build()
    }

    /**
     * Formats the max and min temperatures through the subTemperature string, then colours the max
     * part with the main text colour and the min part with a secondary colour that is grey unless
     * accented.
     */
    private fun buildSubTemperatureText(widgetData: WidgetData, widgetConfig: WidgetConfig, context: Context): SpannableString {
        val maxT = TemperatureFormatter.format(widgetData.maxTemperature.toString())
        val minT = TemperatureFormatter.format(widgetData.minTemperature.toString())
        val formattedSubtext = context.resources.getString(R.string.subTemperature, maxT, minT)
        val spannable = SpannableString(formattedSubtext)
        val mainTextColor = if (widgetConfig.isDarkTheme) {
            ContextCompat.getColor(context, R.color.widget_text_color_dark)
        } else {
            ContextCompat.getColor(context, R.color.widget_text_color_light)
        }
        val secondaryTextColor = when {
            widgetConfig.isAccented && widgetConfig.isDarkTheme ->
                ContextCompat.getColor(context, R.color.widget_text_color_dark)
            widgetConfig.isAccented && !widgetConfig.isDarkTheme ->
                ContextCompat.getColor(context, R.color.widget_text_color_light)
            else -> ContextCompat.getColor(context, R.color.widget_grey)
        }

        // The span offsets presume the formatted string starts with maxT, followed by exactly one
        // character and then minT. With maxT and minT both 3 characters long, the spans cover 0..3
        // and 4..7, end exclusive.
        spannable.setSpan(ForegroundColorSpan(mainTextColor), 0, maxT.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(secondaryTextColor), maxT.length + 1,
                maxT.length + minT.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Inflates against widgetPreview only to get matching layout params, then adds the view to
     * viewGroup itself. viewGroup must contain a FrameLayout with id widgetPreview, otherwise the
     * cast throws.
     */
    fun addPreview(viewGroup: ViewGroup) {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(getLayoutRes(), viewGroup.findViewById<ViewGroup>(R.id.widgetPreview), false)
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER
        params.height = getWidgetHeight(viewGroup.context)
        params.width = getWidgetWidth(viewGroup.context)
        viewGroup.addView(view)
    }

    @SuppressLint("InflateParams")
    protected fun renderCurrentTemperature(widgetConfig: WidgetConfig, widgetData: WidgetData,
                                           context: Context): Bitmap {
        // Uses a null root because the view is never attached; it exists only to be drawn.
        val previewView = LayoutInflater.from(context)
                .inflate(R.layout.view_widget_current_temperature, null, false)

        val currentTemperature = previewView
                .findViewById<TextView>(R.id.temperature)!!
        val subTemperature = previewView
                .findViewById<TextView>(R.id.subTemperature)!!

        currentTemperature.text = TemperatureFormatter.format(widgetData.temperature.toString())
        currentTemperature.setTextColor(ContextCompat.getColor(context,
                getTextColorRes(widgetConfig)))

        subTemperature.text = buildSubTemperatureText(widgetData, widgetConfig, context)

        // UNSPECIFIED specs let the view take its natural wrap size, and layout then fixes its
        // bounds at exactly that size so that it can be drawn.
        previewView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        previewView.layout(0, 0, previewView.measuredWidth, previewView.measuredHeight)

        // The drawing cache yields a Bitmap of the laid-out view, which is how this styled text
        // reaches RemoteViews through setImageViewBitmap.
        previewView.isDrawingCacheEnabled = true

        return previewView.drawingCache
    }

    /**
     * Uses the same offscreen pipeline as renderCurrentTemperature, but the smaller layout holds
     * only the temperature, with no max/min line.
     */
    @SuppressLint("InflateParams")
    protected fun renderSmallCurrentTemperature(widgetConfig: WidgetConfig, widgetData: WidgetData,
                                                context: Context): Bitmap {
        val previewView = LayoutInflater.from(context)
                .inflate(R.layout.view_widget_small_current_temperature, null, false)

        val currentTemperature = previewView.findViewById<TextView>(R.id.temperature)!!

        currentTemperature.text = TemperatureFormatter.format(widgetData.temperature.toString())
        currentTemperature.setTextColor(ContextCompat.getColor(context,
                getTextColorRes(widgetConfig)))

        previewView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        previewView.layout(0, 0, previewView.measuredWidth, previewView.measuredHeight)

        previewView.isDrawingCacheEnabled = true

        return previewView.drawingCache
    }

    /**
     * Renders the feels-like, wind and pressure lines with their icons into one Bitmap. The text
     * uses the theme's text colour, while the icons get the info colour through tintIcon.
     */
    @SuppressLint("InflateParams")
    protected fun renderInfoBlock(widgetConfig: WidgetConfig, infoWidgetData: InfoWidgetData,
                                  context: Context): Bitmap {
        val previewView = LayoutInflater.from(context)
                .inflate(R.layout.view_widget_info_block, null, false)

        val infoColor = ContextCompat.getColor(context, getTextColorRes(widgetConfig))
        val resources = context.resources

        val weatherDescription = previewView.findViewById<TextView>(R.id.weatherDescription)!!
        val windText = previewView.findViewById<TextView>(R.id.windText)!!
        val pressureText = previewView.findViewById<TextView>(R.id.pressureText)!!
        val windIcon = previewView.findViewById<ImageView>(R.id.windIcon)!!
        val pressureIcon = previewView.findViewById<ImageView>(R.id.pressureIcon)!!

        weatherDescription.setTextColor(infoColor)
        weatherDescription.text = resources.getString(R.string.feel_temperature,
                infoWidgetData.feelsLike)

        windText.setTextColor(infoColor)
        // Only the exact string "0" counts as calm; any other value, including "0.0", goes through
        // the widget_wind format with its direction.
        windText.text = if (infoWidgetData.windSpeed == "0") {
            resources.getString(R.string.calm)
        } else {
            resources.getString(R.string.widget_wind, infoWidgetData.windSpeed,
                    infoWidgetData.windDirection)
        }

        pressureText.setTextColor(infoColor)
        pressureText.text = resources.getString(R.string.pressure, infoWidgetData.pressure)

        // Calm passes an empty direction to getWindIcon. Otherwise the direction is lowercased
        // with Locale.ROOT so that the result doesn't depend on the device locale; for example,
        // "NW" always becomes "nw".
        val windDirection = if (infoWidgetData.windSpeed == "0") {
            ""
        } else {
            infoWidgetData.windDirection.lowercase(Locale.ROOT)
        }
        windIcon.setImageBitmap(IconUtils.getWindIcon(context, windDirection))
        tintIcon(windIcon, widgetConfig)

        pressureIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pressure))
        tintIcon(pressureIcon, widgetConfig)

        previewView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        previewView.layout(0, 0, previewView.measuredWidth, previewView.measuredHeight)

        previewView.isDrawingCacheEnabled = true

        return previewView.drawingCache
    }

    /**
     * Exactly one of the update icon and the progress indicator is visible: loading hides the icon
     * and shows progress, and not loading does the reverse.
     */
    fun setLoadingState(loading: Boolean, remoteViews: RemoteViews) {
        if (loading) {
            remoteViews.setViewVisibility(R.id.updateIcon, View.GONE)
            remoteViews.setViewVisibility(R.id.progress, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.updateIcon, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.progress, View.GONE)
        }
    }
}
