package unnamed

/** A value read asynchronously (once per subscription). */
typealias ValueStream<T> = io.reactivex.Single<T>
