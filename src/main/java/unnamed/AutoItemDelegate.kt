/*
 * Shows car listings as list rows. The delegate claims positions holding an AutoItem and inflates
 * list_auto_item. It then hands binding to AutoItemHolder, which fills the title, info, price and
 * photo. Tapping a row posts an Auto click analytics event, then passes the item URL to the click
 * listener with its place token replaced by the place id.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import java.text.DecimalFormat
import ru.fenroria.news.lib.news.R
import unnamed.EventCategory as EventSection

class AutoItemDelegate(private val onWidgetClickListener: OnWidgetClickListener, private val place:Place) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is AutoItem

    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (viewHolder as AutoItemHolder).bind(items[position] as AutoItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AutoItemHolder(parent.inflate(R.layout.list_auto_item), onWidgetClickListener, place)
    }

    class AutoItemHolder(itemView: View, private val onWidgetClickListener: OnWidgetClickListener, private val place: Place) : RecyclerView.ViewHolder(itemView) {
        private val photo: ImageView = itemView.findViewById(R.id.mainPhoto)!!
        private val title: TextView = itemView.findViewById(R.id.title)!!
        private val info: TextView = itemView.findViewById(R.id.info)!!
        private val priceView: TextView = itemView.findViewById(R.id.price)!!
        /**
         * Groups thousands and keeps up to three fraction digits, using the default locale's
         * symbols; in a US locale 1250000.5 prints as "1,250,000.5".
         */
        private val priceFormat = DecimalFormat("###,###.###")

        private fun openItem(autoItem: AutoItem,view: View) {
            EventBus.post(AnalyticsEvent(EventSection.Auto, ClickEventType.Click))
            // Every "##place##" occurrence is replaced, so one URL template serves any place.
            val url = autoItem.url.replace("##place##", place.id)
            onWidgetClickListener.onWidgetClick(url)
        }

        private fun loadPhoto(url: String) {
            // Coil fills the ImageView, cropping as needed, and rounds the corners with the
            // transformation's default radius.
            photo.load(Uri.parse(url)) {
                scale(Scale.FILL)
                transformations(RoundedCornersTransformation())
            }
        }

        fun bind(autoItem: AutoItem) {
            title.text = itemView.context.getString(R.string.auto_item_title, autoItem.brand, autoItem.model)
            // A mileage of 0 picks the shorter string, which leaves mileage out entirely.
            info.text = if (autoItem.mileage != 0)
                itemView.context.getString(R.string.auto_item_info_full, autoItem.description, autoItem.year, autoItem.mileage)
            else
                itemView.context.getString(R.string.auto_item_info, autoItem.description, autoItem.year)
            priceView.text = itemView.context.getString(R.string.auto_item_price, priceFormat.format(autoItem.price))
            loadPhoto(autoItem.photoUrl)
            // The listener is set again on each bind, so a recycled holder opens the item it now
            // shows.
            itemView.setOnClickListener { v -> openItem(autoItem, v) }
        }
    }
}
