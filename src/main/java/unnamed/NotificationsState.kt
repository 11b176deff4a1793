/*
 * Wraps the notifications settings in Singles that work on the io scheduler and deliver on the
 * main thread, and keeps the badge in a BehaviorSubject. Each successful count or items read
 * pushes a new badge value, clear pushes zero at once and marks everything read in the background,
 * and observeBadgeCount replays the latest value and starts a fresh count read for each
 * subscriber.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The notifications as the profile screens read them: fetched off the main thread, given on it.
 * Every count read (and every list read: all is then read) updates the badge count.
 */
class NotificationsState(
    private val notifications: ObservableSettings,
    private val markAllRead: () -> Single<Boolean> = { Single.just(true) }
) : ObservableState, NotificationsFacade {

    // Starts at 0, so a subscriber gets a value at once, before any count has been read.
    private val badge = BehaviorSubject.createDefault(0)

    override val isEnabled: Single<Boolean>
        get() = notifications.isEnabled().onMain()

    override val count: Single<Int>
        get() = notifications.getCount().doOnSuccess { badge.onNext(it) }.onMain()

    // Here the badge becomes the number of unread items in the list, e.g. 5 items with 2 read give
    // 3.
    override val items: Single<List<Item2>>
        get() = notifications.getItems()
            .doOnSuccess { list -> badge.onNext(list.count { !it.isRead }) }
            .onMain()

    /** The list was shown: every notification counts as read and the badge is cleared. */
    override fun clear() {
        badge.onNext(0)
        // defer calls markAllRead only on subscription, on the io scheduler; its result and any
        // error are ignored, so the badge stays 0 whatever it reports.
        Single.defer { markAllRead() }.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    /** The current count, then each change (on the main thread); asking starts a count read. */
    override fun observeBadgeCount(): Observable<Int> =
        badge.observeOn(AndroidSchedulers.mainThread()).doOnSubscribe { count.subscribe({}, {}) }

    private fun <T> Single<T>.onMain(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
