/*
 * Sends an analytics event for each digest row that becomes fully visible. A set of reported
 * positions makes each position send at most once for the life of this instance.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Logs which digest rows the user has seen: every row that comes fully into view is reported once
 * (the list pairs each row with whether it was reported).
 */
class LogActivityInteractor {
    private val reported = HashSet<Int>()

    fun logVisibility(recyclerView: RecyclerView, adLoaded: Boolean, list: List<Pair<Any, Boolean>>) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        // With no fully visible row the manager returns -1, so the scan is skipped.
        if (first < 0 || last < first) return
        // The range is capped at the list's last index, e.g. first 2, last 9 and size 5 scan only
        // 2..4.
        for (position in first..minOf(last, list.size - 1)) {
            // Rows flagged true are skipped; add returns false for a position already reported.
            if (!list[position].second && reported.add(position)) {
                EventBus.trackEvent(
                    AnalyticsEvent("Digest", "Row shown", position)
                )
            }
        }
    }
}
