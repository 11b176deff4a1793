package unnamed

import android.widget.FrameLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import ru.fenroria.news.lib.news.R
import ru.fenroria.news.lib.core.ads.AdManager

/**
 * An ad slot of the feed: an empty frame the ad service fills; with ads off (or nothing served)
 * the slot takes no room.
 */
class AdBannerDelegate(
    private val adManager: AdManager,
    private val adBlock: AdBlock,
    private val onAdLoadIsOver: () -> Unit,
    private val showAds: Boolean
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is AdPlaceholder

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(frame) {}
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder.itemView.visibility = View.GONE
    }
}
