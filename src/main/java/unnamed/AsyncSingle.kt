package unnamed

/** A value read asynchronously (once per subscription). */
typealias AsyncSingle<T> = io.reactivex.Single<T>
