/*
 * Forwards each published event to current subscribers through a PublishSubject, so a subscriber
 * misses events published before it subscribed.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EventRelay : EventSink {
    private val eventSubject: PublishSubject<Event> = PublishSubject.create()

    override fun publish(event: Event) {
        eventSubject.onNext(event)
    }

    override fun observeEvents(): Observable<Event> {
        return eventSubject
    }
}
