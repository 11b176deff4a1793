/*
 * Narrows the bus to BusEvent posts; each subscriber sees only those posted after it subscribes.
 */
package unnamed

import io.reactivex.Observable

/** The app's bus events as a stream a presenter subscribes to (the events posted on EventBus). */
class EventStream {
    fun observe(): Observable<BusEvent> = EventBus.observe<BusEvent>()
}
