package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The adapter of a DivKit pager's pages (DivKit: DivPagerAdapter), as the offscreen-page controllers count them. */
abstract class DivPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()

/** The name PagerOffscreenManager gives it. */
typealias PagerItemsAdapter = DivPagerAdapter
