package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The bottom bar's shared state: the selected tab and the profile badge count (new answers).
 * Screens set them; the main activity shows them.
 */
class BottomNavigationController2 {

    private val selectedTab = BehaviorSubject.createDefault(0)
    private val badgeCount = BehaviorSubject.createDefault(0)

    fun selectTab(position: Int) = selectedTab.onNext(position)

    fun selectedTab(): Int = selectedTab.value ?: 0

    fun observeSelectedTab(): Observable<Int> = selectedTab.hide()

    fun setBadgeCount(count: Int) = badgeCount.onNext(count)

    fun badgeCount(): Int = badgeCount.value ?: 0

    fun observeBadgeCount(): Observable<Int> = badgeCount.hide()
}
