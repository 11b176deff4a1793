/*
 * Renders exchange-rate offers as rows of a RecyclerView whose item list mixes types, handling
 * each position that holds an Offer. Each row shows the bank name and the buy and sell prices. It
 * expands to show bank details when the shared filter state marks the offer as selected. Selection
 * is keyed by bank name plus address, toggled on a row click and read again on every bind, so the
 * expanded state survives view recycling. Clicks on the phone, location, share and trade-type
 * controls go to the list listener.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.NumberFormat
import ru.fenroria.news.lib.exchange.R
import ru.fenroria.news.lib.exchange.domain.entity.Offer

class ExchangeOfferAdapter(
    private val exchangeStateController: OfferFilterState,
    private val exchangeListListener: ExchangeListListener
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OfferViewHolder(parent.inflate(R.layout.list_offer))
    }

    /**
     * Returns true only for Offer items, which is what lets onBindViewHolder cast the item without
     * a check.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is Offer

    /**
     * Both casts rely on this delegate having created the holder and on isForViewType having
     * matched an Offer at this position.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (viewHolder as OfferViewHolder).bind(items[position] as Offer)
    }


    /**
     * Inner so that it can reach the adapter's state controller and listener; one holder is
     * rebound to many offers as rows recycle.
     */
    private inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The expanded section is inflated from the stub on the first expand, so these stay null
         * until then and are always used through safe calls.
         */
        private var expandedStub: ViewStub? = null
        private var expandedContainer: ConstraintLayout? = null
        private var addressView: TextView? = null
        private var hoursTitleView: TextView? = null
        private var workingHoursView: TextView? = null
        private var phoneButton: ImageView? = null
        private var locationButton: ImageView? = null
        private var shareButton: ImageView? = null

        /**
         * Row views that always exist are looked up once, and !! fails at once if the layout lacks
         * one of the ids.
         */
        private val bankNameView: TextView
        private val buyPriceView: TextView
        private val sellPriceView: TextView

        private val iconView: ImageView

        private val buyBackground: View
        private val sellBackground: View

        init {
            bankNameView = itemView.findViewById<TextView>(R.id.bankName)!!
            buyPriceView = itemView.findViewById<TextView>(R.id.buyPrice)!!
            sellPriceView = itemView.findViewById<TextView>(R.id.sellPrice)!!
            iconView = itemView.findViewById<ImageView>(R.id.icon)!!

            buyBackground = itemView.findViewById<View>(R.id.buyBackground)!!
            sellBackground = itemView.findViewById<View>(R.id.sellBackground)!!
        }

        /**
         * Toggles the selection in the shared state first and then reads it back, so the row shows
         * whatever the controller now holds.
         */
        private fun onItemClicked(offer: Offer, view: View) {
            exchangeStateController.toggleSelection(offerKey(offer))
            updateExpanded(offer)
        }

        /**
         * Only hides the container and keeps the inflated views for the next expand; before any
         * inflation nothing is hidden.
         */
        private fun collapse() {
            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_expand_more_black_36dp))
            expandedContainer?.visible = false
        }

        private fun expand(offer: Offer) {
            iconView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_expand_less_black_36dp))

            // The first expand inflates the stub, which replaces itself with its layout; later
            // expands only show the container again.
            if (expandedContainer == null) {
                expandedStub = itemView.findViewById(R.id.expandedStub)
                expandedStub?.inflate()
            } else {
                expandedContainer?.visible = true
            }
            // Views are looked up after the branch because on the first pass they only exist once
            // the stub has been inflated.
            expandedContainer = itemView.findViewById(R.id.expandedOffer)
            addressView = itemView.findViewById(R.id.address)
            hoursTitleView = itemView.findViewById(R.id.hoursTitle)
            workingHoursView = itemView.findViewById(R.id.workingHours)
            phoneButton = itemView.findViewById(R.id.phoneButton)
            locationButton = itemView.findViewById(R.id.locationButton)
            shareButton = itemView.findViewById(R.id.shareButton)

            // Without an address the line is hidden; otherwise the address and house fill the
            // bank_address string.
            if (offer.bank.address.isNotEmpty()) {
                addressView?.visible = true
                addressView?.text = itemView.context.getString(R.string.bank_address, offer.bank.address, offer.bank.house)
            } else {
                addressView?.visible = false
            }

            if (offer.bank.workingHours.isNotEmpty()) {
                hoursTitleView?.visible = true
                workingHoursView?.visible = true
                // Each tag that starts with <br and runs to the next />, such as <br/> or <br />,
                // becomes a newline, so 9-18<br/>10-16 shows on two lines.
                workingHoursView?.text = """<br.*?/>""".toRegex().replace(offer.bank.workingHours, "\n")
            } else {
                hoursTitleView?.visible = false
                workingHoursView?.visible = false
            }

            if (offer.bank.phones.isNotEmpty()) {
                phoneButton?.visible = true
                // Listeners are set on every expand so they capture the offer bound now and not
                // one from an earlier bind of this holder.
                phoneButton?.setOnClickListener { onPhoneClicked(offer, it) }
            } else {
                phoneButton?.visible = false
            }

            if (!offer.bank.location.isEmpty) {
                locationButton?.visible = true
                locationButton?.setOnClickListener { onLocationClicked(offer, it) }
            } else {
                locationButton?.visible = false
            }

            shareButton?.setOnClickListener { onShareClicked(offer, it) }

        }

        /**
         * The clicked view is ignored; the listener receives only the bank's phone list.
         */
        private fun onPhoneClicked(offer: Offer, it: View) {
            exchangeListListener.onCurrencyListChanged(offer.bank.phones)
        }

        private fun onLocationClicked(offer: Offer, it: View) {
            exchangeListListener.onOfferClicked(offer)
        }

        private fun onShareClicked(offer: Offer, it: View) {
            exchangeListListener.onShareClick(buildShareText(offer))
        }

        /**
         * Reads the selection for this offer's key, so a recycled holder reflects the current
         * offer rather than the previous one.
         */
        private fun updateExpanded(offer: Offer) {
            if (exchangeStateController.isSelected(offerKey(offer))) {
                expand(offer)
            } else {
                collapse()
            }
        }


        /**
         * Builds plain text with the name, a blank line, address and house, optional hours and
         * comma-joined phones, then a blank line and the buy and sell prices; hours go in raw,
         * without the <br/> conversion done on screen.
         */
        private fun buildShareText(offer: Offer): String {
            val phones = offer.bank.phones.joinToString(", ")
            val offerText = StringBuilder()

            offerText.append("${offer.bank.name}\n\n")
            offerText.append("${offer.bank.address} \u0434. ${offer.bank.house}\n")
            if (offer.bank.workingHours.isNotEmpty()) {
                offerText.append("${offer.bank.workingHours}\n")
            }
            // joinToString gives an empty string when the bank has no phones, so the phone line is
            // skipped.
            if (phones.isNotEmpty()) {
                offerText.append("$phones\n")
            }
            offerText.append("\n\u041f\u043e\u043a\u0443\u043f\u043a\u0430: ${offer.buyPrice} \u041f\u0440\u043e\u0434\u0430\u0436\u0430: ${offer.sellPrice}")

            return offerText.toString()
        }

        /**
         * Key for the shared selection state; offers with equal bank name and address share one
         * expanded state.
         */
        private fun offerKey(offer: Offer): String {
            return offer.bank.name + offer.bank.address
        }

        /**
         * Highlights the trade type the controller holds and makes only the other side clickable,
         * so tapping the active side does nothing.
         */
        private fun updateBuySellBackground() {
            if (exchangeStateController.tradeType == TradeType.BUY) {
                buyBackground.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                sellBackground.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.transparent))

                // The old listener is cleared because the holder is reused, and a listener from an
                // earlier bind would otherwise stay.
                buyBackground.setOnClickListener(null)
                sellBackground.setOnClickListener { onSellSelected(it) }
            } else {
                buyBackground.setBackgroundColor(ContextCompat.getColor(itemView.context, android.R.color.transparent))
                sellBackground.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))

                sellBackground.setOnClickListener(null)
                buyBackground.setOnClickListener { onBuySelected(it) }
            }
        }

        private fun onSellSelected(it: View) {
            exchangeListListener.onTradeTypeSelected(TradeType.SELL)
        }

        private fun onBuySelected(it: View) {
            exchangeListListener.onTradeTypeSelected(TradeType.BUY)
        }

        /**
         * Runs on every bind of a recycled holder, so colours, listeners and the expanded state
         * are set here in both branches instead of being assumed.
         */
        fun bind(offer: Offer) {
            bankNameView.text = offer.bank.name
            // The pattern 0.00 always shows two decimals in the default locale: 75.5 becomes
            // 75.50, and with DecimalFormat's HALF_EVEN rounding 75.456 becomes 75.46.
            val formatter: NumberFormat = DecimalFormat("0.00")
            buyPriceView.text = formatter.format(offer.buyPrice)

            // Best buy prices use the positive colour and best sell prices the negative colour;
            // the others use the normal text colour.
            if (offer.bestBuyPrice) {
                buyPriceView.setTextColor(ContextCompat.getColor(itemView.context, R.color.positive_color))
            } else {
                buyPriceView.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_color))
            }
            sellPriceView.text = formatter.format(offer.sellPrice)
            if (offer.bestSellPrice) {
                sellPriceView.setTextColor(ContextCompat.getColor(itemView.context, R.color.negative_color))
            } else {
                sellPriceView.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_color))
            }

            updateExpanded(offer)
            // SRC_IN tints the shape of the expand icon with the divider colour, whichever
            // drawable expand or collapse has set.
            iconView.setColorFilter(ContextCompat.getColor(itemView.context, R.color.divider_color), PorterDuff.Mode.SRC_IN)

            updateBuySellBackground()

            // The row listener is replaced on each bind, so a click toggles the offer currently
            // shown.
            itemView.setOnClickListener { onItemClicked(offer, it) }
        }
    }
}
