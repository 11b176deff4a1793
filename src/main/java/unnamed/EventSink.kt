/*
 * Declares publishing an Event and observing the stream of published events.
 */
package unnamed

import io.reactivex.Observable

/** A stream of events the screens publish and observe (EventRelay). */
interface EventSink {
    fun publish(event: Event)

    fun observeEvents(): Observable<Event>
}
