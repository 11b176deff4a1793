/*
 * Shows the dollar and euro rates, each with an arrow and a tint that follow the sign of its
 * change. The layout is inflated and its child views are looked up once in init. bind then fills
 * them from an ExchangeData and can be called again to refresh, each call overwriting text, icons,
 * tints and the click listener.
 */
package ru.fenroria.news.lib.news.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import java.text.NumberFormat
import ru.fenroria.news.lib.news.R
import unnamed.ExchangeData

class DigestCurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Colors are resolved once when the view is built, so every later bind tints with these
     * values.
     */
    val colorGreen = ContextCompat.getColor(context, R.color.positive_color)
    val colorRed = ContextCompat.getColor(context, R.color.negative_color)
    val colorSecondary = ContextCompat.getColor(context, R.color.secondary_text_color)
    var dollarValue: TextView? = null
    var euroValue: TextView? = null
    var dollarSign: ImageView? = null
    var euroSign: ImageView? = null
    var container: ConstraintLayout? = null

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_exchange, this, true)
        dollarValue = layout.findViewById(R.id.dollarValue)
        euroValue = layout.findViewById(R.id.euroValue)
        dollarSign = layout.findViewById(R.id.dollarSign)
        euroSign = layout.findViewById(R.id.euroSign)
        container = layout.findViewById(R.id.container)

    }

    /**
     * Picks by sign only: 0.35 gives the up arrow and -1.2 the down arrow. 0.0 or NaN, where both
     * comparisons are false, give a transparent resource, so no arrow is visible.
     */
    private fun getArrowIcon(exchangeDiff: Double): Int {
        val drawable = when {
            exchangeDiff > 0.0 -> R.drawable.ic_arrow_drop_up
            exchangeDiff < 0.0 -> R.drawable.ic_arrow_drop_down
            else -> android.R.color.transparent
        }
        return drawable
    }

    /**
     * Uses the same sign rule as getArrowIcon, so the arrow and its tint always agree, with the
     * secondary color for no change.
     */
    private fun getExchangeColor(exchangeDiff: Double): Int = when {
        exchangeDiff > 0.0 -> colorGreen
        exchangeDiff < 0.0 -> colorRed
        else -> colorSecondary
    }

    fun bind(
        currencyData: ExchangeData, clickListener: OnClickListener
    ) {

        // The pattern always prints two decimals, rounding half-even, so 74.5 shows as 74.50 and
        // 92.125 as 92.12; the decimal separator follows the default locale.
        val decFormat: NumberFormat = DecimalFormat("0.00")
        dollarValue?.text = decFormat.format(currencyData.dollar)
        euroValue?.text = decFormat.format(currencyData.euro)

        val dollarDiff = currencyData.dollarDiff

        dollarSign?.setImageResource(getArrowIcon(dollarDiff))
        dollarSign?.setColorFilter(getExchangeColor(dollarDiff))

        val euroDiff = currencyData.euroDiff

        euroSign?.setImageResource(getArrowIcon(euroDiff))
        euroSign?.setColorFilter(getExchangeColor(euroDiff))
        container?.setOnClickListener(clickListener)
    }
}
