package unnamed

/** A stored count that emits again whenever it changes (the comments store's unread answers). */
typealias CountObservable<T> = io.reactivex.Flowable<T>
