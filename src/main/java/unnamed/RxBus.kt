package unnamed

import io.reactivex.Observable

/** The favourites presenter's name for the app's event stream ([EventSink]). */
typealias RxBus = EventSink

/** The events published on the stream from now on. */
val EventSink.events: Observable<Event>
    get() = observeEvents()
