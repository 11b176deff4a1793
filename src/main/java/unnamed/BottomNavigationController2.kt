/*
 * Holds the bottom bar's state in two BehaviorSubjects, so a new subscriber at once gets the
 * current tab and badge count, plus a plain listener list. selectTab is the one path that feeds
 * both: it pushes the position to the subject, then calls each listener's onPageSelected. Nothing
 * here calls onVisibilityChanged or onStateChanged, and no method reads position.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The bottom bar's shared state: the selected tab and the profile badge count (new answers).
 * Screens set them; the main activity shows them.
 */
class BottomNavigationController2 {

    /**
     * Starts at tab 0, so observers and selectedTab() see the first tab before any selection.
     */
    private val selectedTab = BehaviorSubject.createDefault(0)
    private val badgeCount = BehaviorSubject.createDefault(0)

    fun selectTab(position: Int) {
        selectedTab.onNext(position)
        // Iterates over a copy, so a listener that removes itself, or adds another, from
        // onPageSelected does not disturb the loop.
        listeners.toList().forEach { it.onPageSelected(position) }
    }

    fun selectedTab(): Int = selectedTab.value ?: 0

    /**
     * hide() hands out a plain Observable, so subscribers cannot cast it back to the subject and
     * push values.
     */
    fun observeSelectedTab(): Observable<Int> = selectedTab.hide()

    fun setBadgeCount(count: Int) = badgeCount.onNext(count)

    fun badgeCount(): Int = badgeCount.value ?: 0

    fun observeBadgeCount(): Observable<Int> = badgeCount.hide()

    /** What a screen laid out above the bar hears: the bar shown or hidden, expanded, a tab selected. */
    interface BottomNavigationListener {
        fun onVisibilityChanged(visible: Boolean)
        fun onStateChanged(expanded: Boolean)
        fun onPageSelected(position: Int)
    }

    private val listeners = ArrayList<BottomNavigationListener>()

    /** The bar's top edge on the screen (px); 0: not reported, so a pager above it keeps its full height. */
    var position: Int = 0

    /**
     * Duplicates are kept: a listener added twice hears each selection twice, and removeListener
     * drops one entry per call.
     */
    fun addListener(listener: BottomNavigationListener) {
        listeners += listener
    }

    fun removeListener(listener: BottomNavigationListener) {
        listeners -= listener
    }
}
