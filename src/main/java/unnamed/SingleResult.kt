package unnamed

/**
 * What the stores' observe/read calls give: a stream of results (Realm's `RealmResults.j()` is a
 * Flowable), so `SingleResult.just(x)` / `SingleResult.empty()` answer a fixed value or nothing.
 */
typealias SingleResult<T> = io.reactivex.Flowable<T>
