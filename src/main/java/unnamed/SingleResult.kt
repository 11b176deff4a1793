package unnamed

/** The stream a store's live query gives: its first value, then one on each change. */
typealias SingleResult<T> = io.reactivex.Flowable<T>
