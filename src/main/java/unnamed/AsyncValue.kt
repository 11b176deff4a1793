package unnamed

/** A value read asynchronously (once per subscription). */
typealias AsyncValue<T> = io.reactivex.Single<T>
