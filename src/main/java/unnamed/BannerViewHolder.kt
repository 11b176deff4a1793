/*
 * Wraps a banner row. On each bind it hands the row to a new BannerAdViewHolder for the given slot
 * and height, then sets the banner's width.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner row of a news list (layout digest_item_banner): [widthDp] x [heightDp] is the banner's
 * size. Each bind loads the block's banner into the row through BannerAdViewHolder (which shows
 * the placeholder until the banner comes, and takes the row's space away when none comes).
 */
class BannerViewHolder(
    itemView: View,
    private val adBlock: AdBlock,
    private val widthDp: Int,
    private val heightDp: Int
) : RecyclerView.ViewHolder(itemView) {

    /** Loads the banner for the list's ad slot [position]. */
    fun bindBanner(position: Int) {
        // A new BannerAdViewHolder is made for every bind, so this holder keeps nothing from the
        // previous slot's load.
        BannerAdViewHolder(itemView, adBlock, position, heightDp).updateWidth(widthDp)
    }
}
