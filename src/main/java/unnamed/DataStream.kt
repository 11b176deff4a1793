package unnamed

/** A store's live read: its current value, then one on each change (`DataStream.empty()` for none). */
typealias DataStream<T> = io.reactivex.Flowable<T>
