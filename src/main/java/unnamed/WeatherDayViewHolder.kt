/*
 * Shows one forecast day in a list row that switches between a compact preview and four detailed
 * time-of-day widgets. Init titles the full widgets and sets the collapsed look. bind stores the
 * shared ExpandStateHolder and the row position, fills in the weekday or today/tomorrow label, the
 * date, sunrise/sunset and the moon icon, then calls updateExpansion. That method asks the holder
 * whether this position is expanded and binds either the full or the preview widgets, placing each
 * hourly forecast in a slot by its hour.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Locale
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.ui.widget.WeatherDayTimeFullWidget
import ru.fenroria.news.lib.weather.presentation.ui.widget.WeatherDayTimePreviewWidget

class WeatherDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val dayOfWeekView: TextView = itemView.findViewById<TextView>(R.id.detailsDayOfWeek)!!
    private val dateView: TextView = itemView.findViewById<TextView>(R.id.detailsDate)!!

    private val nightPreview: WeatherDayTimePreviewWidget =
        itemView.findViewById<WeatherDayTimePreviewWidget>(R.id.previewNight)!!
    private val dayPreview: WeatherDayTimePreviewWidget =
        itemView.findViewById<WeatherDayTimePreviewWidget>(R.id.previewDay)!!

    private val nightWidget: WeatherDayTimeFullWidget = itemView.findViewById<WeatherDayTimeFullWidget>(R.id.night)!!
    private val morningWidget: WeatherDayTimeFullWidget = itemView.findViewById<WeatherDayTimeFullWidget>(R.id.morning)!!
    private val dayWidget: WeatherDayTimeFullWidget = itemView.findViewById<WeatherDayTimeFullWidget>(R.id.day)!!
    private val eveningWidget: WeatherDayTimeFullWidget = itemView.findViewById<WeatherDayTimeFullWidget>(R.id.evening)!!

    private val sunriseSetView: TextView? = itemView.findViewById(R.id.sunriseSet)
    private val moonIcon: ImageView = itemView.findViewById<ImageView>(R.id.moon)!!
    private val expanderIcon: ImageView = itemView.findViewById<ImageView>(R.id.expander)!!

    private val detailsGroup: Group = itemView.findViewById<Group>(R.id.detailsGroup)!!
    private val previewGroup: Group = itemView.findViewById<Group>(R.id.previewGroup)!!

    /**
     * Indexed by the slot from getSlot (0 night, 1 morning, 2 day, 3 evening) and filled once
     * during init.
     */
    private val fullWidgets = arrayOfNulls<WeatherDayTimeFullWidget>(4)
    private val previewWidgets = arrayOfNulls<WeatherDayTimePreviewWidget>(4)

    /**
     * Both are set by bind. Until the first bind, a tap does nothing because stateSaver is null.
     */
    private var stateSaver: ExpandStateHolder? = null
    private var position: Int = 0

    init {
        setupFullWidgets()
        setupPreviewWidgets()

        itemView.setOnClickListener {
            toggleExpanded()
        }
    }

    /**
     * Plain substring checks: any day string that contains one of the four listed forms counts as
     * a weekend, whether short or full.
     */
    private fun isWeekend(day: String): Boolean {
        return day.contains("Сб")
                || day.contains("Вс")
                || day.contains("Суббота")
                || day.contains("Воскресенье")
    }

    // Six-hour slots: 0 night, 1 morning, 2 day, 3 evening
    private fun getSlot(hour: HourForecast): Int {
        // Example: hour 14 gives 14 / 6 = 2, the day slot, and hour 23 gives 3. The % 4 keeps the
        // result in 0..3, so hour 24 would map to 0.
        val slot = hour.hour / 6
        return slot % 4
    }

    /**
     * In the preview, only the night slot uses the regular weather colour; every other slot gets
     * the selected text colour.
     */
    private fun getPreviewTextColor(slot: Int): Int =
        if (slot == 0) R.color.weather_regular else R.color.selected_text_color


    private fun getTextColor(context: Context, isWeekend: Boolean): Int {
        return ContextCompat.getColor(context, if (isWeekend) R.color.weather_weekend else R.color.text_color)
    }

    private fun bindPreviewWidgets(item: AstroInfo) {
        for (hour in item.hours) {
            val slot = getSlot(hour)
            // Slots 1 and 3 are null, so morning and evening hours are skipped here. If several
            // hours fall in one slot, they rebind the same widget and the last one wins.
            previewWidgets[slot]?.bindItemWithColor(hour, getPreviewTextColor(slot))
        }
    }

    private fun bindFullWidgets(item: AstroInfo, today: Calendar, itemDate: Calendar) {
        val isToday = today.get(Calendar.DAY_OF_YEAR) == itemDate.get(Calendar.DAY_OF_YEAR)
        val isPast = today.get(Calendar.YEAR) > itemDate.get(Calendar.YEAR)
                || (today.get(Calendar.YEAR) == itemDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) > itemDate.get(Calendar.DAY_OF_YEAR))

        for (hour in item.hours) {
            val slot = getSlot(hour)
            // A slot counts as history once its six hours are over. For example, the morning slot
            // starting at hour 6 is history today from hour 12 on, and every slot of a past day is
            // history.
            val history = (isToday && hour.hour + 6 <= today.get(Calendar.HOUR_OF_DAY)) || isPast
            fullWidgets[slot]?.bindItem(hour, history)
        }
    }

    private fun setupFullWidgets() {
        detailsGroup.visibility = View.GONE
        fullWidgets[0] = nightWidget
        nightWidget.setTitle(R.string.night)
        fullWidgets[1] = morningWidget
        morningWidget.setTitle(R.string.morning)
        fullWidgets[2] = dayWidget
        dayWidget.setTitle(R.string.day)
        fullWidgets[3] = eveningWidget
        eveningWidget.setTitle(R.string.evening)
    }

    private fun setupPreviewWidgets() {
        previewWidgets[0] = nightPreview
        previewWidgets[2] = dayPreview
        previewWidgets[3] = null
        previewWidgets[1] = null
        // Together with detailsGroup being hidden in setupFullWidgets, this starts each row
        // collapsed until bind decides otherwise.
        previewGroup.visibility = View.VISIBLE
    }

    private fun toggleExpanded() {
        // A missing state reads as collapsed, so the flag flips to true; with no holder, the write
        // is skipped as well. The views change only when updateExpansion next runs.
        val expanded = !(stateSaver?.isExpanded(position) ?: false)
        stateSaver?.setExpanded(expanded, position)
    }

    private fun getDayLabel(itemDate: Calendar, today: Calendar, context: Context): String? {
        // Compares day-of-year only: 0 gives today, 1 gives tomorrow, and any other gap returns
        // null so that bind falls back to the weekday name.
        return when (itemDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)) {
            0 -> context.getString(R.string.today)
            1 -> context.getString(R.string.tomorrow)
            else -> null
        }
    }

    private fun updateExpansion(item: AstroInfo, today: Calendar, itemDate: Calendar) {
        if (stateSaver?.isExpanded(position) == true) {
            bindFullWidgets(item, today, itemDate)
            previewGroup.visibility = View.GONE
            detailsGroup.visibility = View.VISIBLE
            expanderIcon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
        } else {
            bindPreviewWidgets(item)
            expanderIcon.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
            detailsGroup.visibility = View.GONE
            previewGroup.visibility = View.VISIBLE
        }
    }

    fun bind(forecast: AstroInfo, itemPosition: Int, stateSaver: ExpandStateHolder) {
        this.stateSaver = stateSaver
        this.position = itemPosition
        val ctx: Context = itemView.context

        val isTablet = itemView.resources.getBoolean(R.bool.is_tablet)
        val rawDay = ImageUrlDateUtils.formatWeekday(forecast.dateMillis, isTablet)
        // Title-cases only a lowercase first character, using the default locale, and keeps the
        // rest; an empty string passes through unchanged.
        val capitalizedDay = if (rawDay.isNotEmpty())
            rawDay[0].let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + rawDay.substring(1)
        else rawDay
        val dayName = capitalizedDay
        // The weekend check uses the weekday name even when the label shows today or tomorrow, so
        // the colour still follows the actual weekday.
        val weekend = isWeekend(dayName)
        val today = Calendar.getInstance()
        val itemDate = Calendar.getInstance().apply { timeInMillis = forecast.dateMillis }

        dayOfWeekView.text = getDayLabel(itemDate, today, ctx) ?: dayName
        dayOfWeekView.setTextColor(getTextColor(ctx, weekend))

        dateView.text = if (isWideScreen(itemView.context))
            ImageUrlDateUtils.formatDayMonth(forecast.dateMillis)
        else
            ImageUrlDateUtils.formatDate(forecast.dateMillis, ImageUrlDateUtils.dayMonthFormat)

        sunriseSetView!!.text = ctx.getString(R.string.sunrise_sunset, forecast.sunrise, forecast.sunset)
        moonIcon.setImageResource(getMoonIcon(forecast.moonIllumination, forecast.moonPhase))
        updateExpansion(forecast, today, itemDate)
    }
}
