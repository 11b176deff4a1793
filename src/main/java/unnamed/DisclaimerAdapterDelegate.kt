/*
 * Shows SourceText items of a mixed adapter list as one image. The delegate claims positions that
 * hold a SourceText and inflates the disclaimer layout. The holder pulls the first src attribute
 * out of the item's source text and loads it with the shared Glide RequestManager, and recycle
 * cancels that load and empties the view.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import java.util.regex.Pattern
import ru.fenroria.news.lib.news.R

class DisclaimerAdapterDelegate(val glide: RequestManager
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean = isDisclaimerItem(items, position)

    override fun onBindViewHolder(items: List<Any>,
                                position: Int,
                                holder: RecyclerView.ViewHolder,
                                payloads: MutableList<Any>) {
        bindDisclaimer(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DisclaimerViewHolder(ViewUtils.inflate(parent, R.layout.details_item_disclaimer))
    }

    protected fun isDisclaimerItem(items: List<Any>, position: Int): Boolean {
        return items[position] is SourceText
    }

    /**
     * Payloads are ignored, and both casts rely on isForViewType having accepted this position.
     */
    protected fun bindDisclaimer(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as DisclaimerViewHolder
        val item = items[position]
        viewHolder.bind(item as SourceText)
    }

    inner class DisclaimerViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView), Recyclable {

        private val image: ImageView = itemView.findViewById<ImageView>(R.id.disclamerImageView)!!

        /**
         * Non-greedy, so the match stops at the first closing quote: <img src="a.png" alt="b">
         * yields a.png.
         */
        private val srcPattern = Pattern.compile("src=\"(.*?)\"")

        private fun loadImage(url: String) {
            val options = ImageOptions()
                    .defaults()
                    .placeholder(ColorDrawable(ContextCompat.getColor(itemView.context, R.color.background_middle)))
                    .fitCenter()

            glide.load(Uri.parse(url))
                    .apply(options)
                    .into(image)
        }

        fun bind(disclaimerItem: SourceText) {
            val matcher = srcPattern.matcher(disclaimerItem.source)
            // Without a src attribute an empty string is loaded; once find succeeds, group 1
            // always participates, so the non-null assertion below holds.
            val url = if (matcher.find()) matcher.group(1) else ""

            loadImage(url!!)
        }

        /**
         * Clearing the Glide request first stops a pending load from writing into a view that is
         * now reused for another item.
         */
        override fun recycle() {
            glide.clear(image)
            image.setImageDrawable(null)
            image.setImageBitmap(null)
        }
    }
}
