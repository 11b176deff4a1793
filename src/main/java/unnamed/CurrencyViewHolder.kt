/*
 * Binds one currency row: it fills the title, a rate line whose trailing part is tinted with a
 * wrapper color, and two change values colored by sign. Views are looked up once in the
 * constructor, so the given layout must contain all four ids or construction fails.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import java.util.Locale
import ru.fenroria.news.lib.exchange.R

class CurrencyViewHolder(currencyView: ViewGroup) {
    private val rootView = currencyView
    /**
     * Formats with two fixed decimals, so 1.5 is shown as "1.50"; the decimal separator follows
     * the default locale.
     */
    private val decimalFormat = DecimalFormat("0.00")
    private val titleView: TextView = currencyView.findViewById(R.id.title)!!
    private val currencyTextView: TextView = currencyView.findViewById(R.id.currency)!!
    private val relativeDeltaView: TextView = currencyView.findViewById(R.id.relativeDelta)!!
    private val absDeltaView: TextView = currencyView.findViewById(R.id.absDelta)!!

    /**
     * Positive values get positive_color, negative ones negative_color, and exactly zero the
     * secondary text color.
     */
    private fun colorFor(deltaValue: Double): Int {
        return if (deltaValue > 0) {
            ContextCompat.getColor(rootView.context, R.color.positive_color)
        } else if (deltaValue < 0) {
            ContextCompat.getColor(rootView.context, R.color.negative_color)
        } else {
            ContextCompat.getColor(rootView.context, R.color.secondary_text_color)
        }
    }

    /**
     * Only positive values get an explicit plus, since DecimalFormat already prints the minus:
     * 1.234 gives "+1.23", -0.5 gives "-0.50" and 0 gives "0.00".
     */
    private fun formatDelta(deltaValue: Double, dFormat: DecimalFormat): String {
        val str: String
        str = if (deltaValue > 0) {
            "+"
        } else {
            ""
        }
        return "$str${dFormat.format(deltaValue)}"
    }

    /**
     * A quantity above 1 is shown before the symbol, so 100 gives "100 "; 1 or less gives nothing.
     */
    private fun quantityPrefix(digitalCode: Int): String {
        return if (digitalCode > 1) "$digitalCode " else ""
    }

    /**
     * Matches three codes regardless of case; any other code is shown as given.
     */
    private fun currencySymbol(currencyCode: String): String {
        return when (currencyCode.lowercase(Locale.ROOT) ) {
            "gbp" -> "£"
            "eur" -> "€"
            "usd" -> "$"
            else -> currencyCode
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(currency: CurrencyItem) {
        titleView.text = currency.title
        val context = rootView.context
        val symbol = currencySymbol(currency.code)

        val currencyPrefix = quantityPrefix(currency.digits)
        val currencyText = rootView.context.getString(
            R.string.currency_placeholder,
            currencyPrefix,
            symbol,
            decimalFormat.format(currency.value)
        )
        val ss = SpannableString(currencyText)
        val codeColorWrapper = ContextCompat.getColor(context, R.color.exchangeQuotesTextColorWrapper)
        // The tint starts after the prefix, the symbol and three more characters. For example,
        // prefix "" and symbol "$" start it at index 4, so this offset depends on the layout of
        // currency_placeholder.
        ss.setSpan(
            ForegroundColorSpan(codeColorWrapper),
            currencyPrefix.length + symbol.length + 3,
            ss.length,
            0
        )
        currencyTextView.text = ss

        relativeDeltaView.text = rootView.context.getString(
            R.string.currency_rel_delta,
            formatDelta(currency.relativeDelta, decimalFormat)
        )
        relativeDeltaView.setTextColor(colorFor(currency.relativeDelta))

        absDeltaView.text = "${formatDelta(currency.absDelta, decimalFormat)}%"
        absDeltaView.setTextColor(colorFor(currency.absDelta))
    }
}
